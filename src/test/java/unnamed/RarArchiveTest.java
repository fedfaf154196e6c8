package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A compressed RAR entry (2.x format) goes through the block decoder: its table header, then
 * literal codes; the unpacked bytes are checked against the entry's CRC.
 */
@RunWith(RobolectricTestRunner.class)
public class RarArchiveTest {

    @Test
    public void compressedEntryUnpackedAndChecked() throws Exception {
        byte[] text = "patched by a compressed entry".getBytes(StandardCharsets.US_ASCII);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "p.rar");
        Files.write(file.toPath(), rar("notes.txt", literalBlock(text), text.length, crc(text)));
        RarArchive archive = new RarArchive(file, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        archive.extract(archive.nextFile(), out);
        archive.close();
        assertArrayEquals(text, out.toByteArray());

        Files.write(file.toPath(), rar("notes.txt", literalBlock(text), text.length, crc(text) ^ 1));
        archive = new RarArchive(file, null);
        try {
            archive.extract(archive.nextFile(), new ByteArrayOutputStream());
            fail("a wrong CRC was accepted");
        } catch (ErrorCodeException e) {
            assertEquals("crcError", e.getMessage());
        } finally {
            archive.close();
        }
    }

    /**
     * One block as DeflateDecoder reads it: no multi-table flag, fresh lengths; the code-length
     * table gives "8" the code 0 and "18" the code 1; the 256 literals get length 8 and the other
     * 118 entries a run of zeros, so each byte is coded as itself in 8 bits.
     */
    static byte[] literalBlock(byte[] data) {
        Bits b = new Bits();
        b.put(0, 2);
        for (int i = 0; i < 19; i++) b.put(i == 8 || i == 18 ? 1 : 0, 4);
        for (int i = 0; i < 256; i++) b.put(0, 1);
        b.put(1, 1);
        b.put(118 - 11, 7);
        for (byte x : data) b.put(x & 0xff, 8);
        return b.bytes();
    }

    static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int acc;
        int n;

        void put(int value, int bits) {
            for (int i = bits - 1; i >= 0; i--) {
                acc = acc << 1 | (value >>> i & 1);
                if (++n == 8) {
                    out.write(acc);
                    acc = n = 0;
                }
            }
        }

        byte[] bytes() {
            if (n > 0) put(0, 8 - n);
            return out.toByteArray();
        }
    }

    static int crc(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return (int) crc.getValue();
    }

    /** An archive with one file entry: unpack version 20, method 0x33 (normal). */
    static byte[] rar(String name, byte[] packed, int size, int crc) {
        ByteBuffer b = ByteBuffer.allocate(100 + name.length() + packed.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[] {0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00});
        block(b, new byte[] {0x73, 0, 0, 13, 0, 0, 0, 0, 0, 0, 0});
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        ByteBuffer h = ByteBuffer.allocate(30 + n.length).order(ByteOrder.LITTLE_ENDIAN);
        h.put((byte) 0x74).putShort((short) 0x8000).putShort((short) (32 + n.length)).putInt(packed.length)
                .putInt(size).put((byte) 0).putInt(crc).putInt(0x21000000).put((byte) 20).put((byte) 0x33)
                .putShort((short) n.length).putInt(0x20).put(n);
        block(b, h.array());
        b.put(packed);
        block(b, new byte[] {0x7B, 0, 0x40, 7, 0});
        return Arrays.copyOf(b.array(), b.position());
    }

    static void block(ByteBuffer b, byte[] header) {
        CRC32 crc = new CRC32();
        crc.update(header);
        b.putShort((short) crc.getValue()).put(header);
    }
}
