package unnamed;

import java.util.Arrays;

/**
 * Checks a drawing state against the one it expects.
 */
public class DrawStateCheck {
    public byte[] expected = new byte[0];

    public boolean verify(byte[] state) {
        return Arrays.equals(expected, state);
    }
}
