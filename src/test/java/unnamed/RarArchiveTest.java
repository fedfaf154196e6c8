package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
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

/**
 * Job 11: the patcher unpacks a RAR whose entry is compressed (2.9 format, an LZ block with a
 * match) into the data folder; a wrong CRC fails the unpacking.
 */
@RunWith(RobolectricTestRunner.class)
public class RarArchiveTest {

    @Test
    public void compressedPatchEntryUnpackedIntoDataFolder() throws Exception {
        byte[] text = "compressed data\n".repeat(5).getBytes(StandardCharsets.US_ASCII);
        File data = DataRun.folder("data");
        File file = new File(data, "p.rar");
        Files.write(file.toPath(), rar("data\\notes.txt", lzBlock(text), text.length, crc(text)));
        new ConfigParser(data.getPath(), null, 2).unpack(file, "p.rar");
        assertArrayEquals(text, Files.readAllBytes(new File(data, "data/notes.txt").toPath()));

        Files.write(file.toPath(), rar("data\\notes.txt", lzBlock(text), text.length, crc(text) ^ 1));
        try {
            new ConfigParser(data.getPath(), null, 2).unpack(file, "p.rar");
            fail("a wrong CRC was accepted");
        } catch (FlaggedException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("crcError"));
        }
    }

    /**
     * One LZ block of the 2.9 format: no PPM, fresh tables; the bit-length codes 0-15 get 4 bits
     * each, so each of the 404 table lengths is written as itself in 4 bits. The literal table
     * gives every byte 9 bits and symbols 256 (end of block) and 290 (match length 59 + 3 extra
     * bits) 2 bits each; the distance table has symbol 7 (13 + 2 extra bits) alone. The data: its
     * first 16 bytes as literals, then one match of the rest at distance 16, then the end.
     */
    static byte[] lzBlock(byte[] data) {
        Bits b = new Bits();
        b.put(0, 2);
        for (int i = 0; i < 20; i++) b.put(i < 16 ? 4 : 0, 4);
        for (int i = 0; i < 404; i++) b.put(i < 256 ? 9 : i == 256 || i == 290 ? 2 : i == 299 + 7 ? 1 : 0, 4);
        for (int i = 0; i < 16; i++) b.put(0x100 | data[i] & 0xff, 9);
        b.put(1, 2);
        b.put(data.length - 16 - 59, 3);
        b.put(0, 1);
        b.put(16 - 13, 2);
        b.put(0, 2);
        b.put(0, 2);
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

    /** An archive with one file entry: unpack version 29, method 0x33 (normal). */
    static byte[] rar(String name, byte[] packed, int size, int crc) {
        ByteBuffer b = ByteBuffer.allocate(100 + name.length() + packed.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[] {0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00});
        block(b, new byte[] {0x73, 0, 0, 13, 0, 0, 0, 0, 0, 0, 0});
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        ByteBuffer h = ByteBuffer.allocate(30 + n.length).order(ByteOrder.LITTLE_ENDIAN);
        h.put((byte) 0x74).putShort((short) 0x8000).putShort((short) (32 + n.length)).putInt(packed.length)
                .putInt(size).put((byte) 0).putInt(crc).putInt(0x21000000).put((byte) 29).put((byte) 0x33)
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
