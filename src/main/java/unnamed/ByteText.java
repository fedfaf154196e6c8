/*
 * Wraps a byte array and turns it into a String using the platform default charset.
 */
package unnamed;

public class ByteText {
    public byte[] bytes;
    public static final ByteText DEFAULT=new ByteText(new byte[]{82,82});//'RR'

    public ByteText(byte[] b){ bytes = b; }

    @Override
    public String toString(){ return new String(bytes); }
}
