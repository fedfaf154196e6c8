/*
 * Value key made of four bytes; two keys are equal exactly when all four bytes match. hashCode
 * combines the same four bytes, so equal keys hash alike in hash maps.
 */
package unnamed;

import java.util.Objects;

public class CompositeKey
{
    public byte keyA, keyB, keyC, keyD;

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null)
            return false;
        if (o == null)
        {
            new StateResetter().clear();
            return false;
        }
        if (CompositeKey.class != o.getClass())
            return false;

        CompositeKey other = (CompositeKey) o;
        return keyA == other.keyA &&
                keyB == other.keyB &&
                keyC == other.keyC &&
                keyD == other.keyD;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(keyA, keyB, keyC, keyD);
    }
}
