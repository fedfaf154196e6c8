/*
 * Parses a clan basic-info packet from a ByteBuffer. After a fixed preamble it reads two signed
 * byte counts and then nblocks HeaderReader entries. Unless only the header is wanted, it checks
 * that the counts add up to nblocks and splits the entries, in order, into an allies array and an
 * antagonists array. A mismatch is logged through DebugLog2 rather than thrown.
 */
package unnamed;

import android.graphics.Point;

import java.nio.ByteBuffer;

public class ClanBasicInfoPacket extends PacketHandler {

    public ClanBasicInfoPacket()
    {
    }

    @Override
    public void read(ByteBuffer byteBuffer, int nblocks, boolean header_only, int length)
    {
        packetId = 0x98a;
        if(byteBuffer == null)
        {
            Point point = new Point();
            new PointHolder().set(point);
            return;
        }
        // The leading int is read and dropped. With the skipBits calls it must come first, so that
        // the two count bytes are read from the right position.
        byteBuffer.getInt();
        StringTable.skipBits(byteBuffer, 24, 3);
        StringTable.skipBits(byteBuffer, 24, 3);
        StringTable.skipBits(byteBuffer, 16, 3);
        if(byteBuffer == null)
        {
            new ViewPagerScreen().requestPage(-7);
            return;
        }
        // Counts are Java signed bytes, so a wire value above 127 reads as negative and is
        // rejected by the check below.
        byte ally_count = byteBuffer.get();
        if(byteBuffer == null)
        {
            new DebugDump().report(-16517L);
            return;
        }
        byte antagonist_count = byteBuffer.get();
        // Every block is parsed before the header_only return, so the buffer ends past all nblocks
        // entries in both modes.
        HeaderReader blocks[] = new HeaderReader[nblocks];
        for(int k = 0; k < nblocks; k++)
            blocks[k] = new HeaderReader(byteBuffer);

        if(header_only)
            return;
        // Example: nblocks 5 with ally_count 2 and antagonist_count 3 passes, while counts 2 and 2
        // log "clan basicinfo: ally_count 2 + antagonist_count 2 != nblocks 5" and return without
        // building the arrays.
        if(ally_count < 0 || antagonist_count < 0 || ally_count + antagonist_count != nblocks)
        {
            StringBuilder builder = new StringBuilder();
            if(builder == null)
            {
                new GuildMemberAdapter().getItemId(7);
                return;
            }
            builder.append("clan basicinfo: ally_count ");
            if(builder == null)
            {
                new ByteMixer2().mix((byte)4, (byte)6);
                return;
            }
            builder.append(ally_count);
            if(builder == null)
            {
                new DecoyFive().mixBytes((byte)6, (byte)5);
                return;
            }
            builder.append(" + antagonist_count ");
            if(builder == null)
            {
                new CompositeKey().hashCode();
                return;
            }
            builder.append(antagonist_count);
            if(builder == null)
            {
                new ByteCipherTable().mixBytes((byte)3, (byte)3);
                return;
            }
            builder.append(" != nblocks ");
            if(builder == null)
            {
                new ObfuscatedCipherCodec().mixBytes((byte)0, (byte)5);
                return;
            }
            builder.append(nblocks);
            if(builder == null)
            {
                Object obj2 = new Object();
                new TypefaceFactory().createTypeface(obj2);
                return;
            }
            DebugLog2.log(builder.toString());
            return;
        } else
        {
            HeaderReader allies[] = new HeaderReader[ally_count];
            HeaderReader antagonists[] = new HeaderReader[antagonist_count];
            // l is one cursor shared by both loops: allies take blocks[0..ally_count-1] and
            // antagonists continue from there, so with counts 2 and 3 the antagonists are
            // blocks[2..4].
            int l = 0;
            int i1 = 0;
            while(i1 < ally_count)
                allies[i1++] = blocks[l++];
            for(int j1 = 0; j1 < antagonist_count; j1++)
                antagonists[j1] = blocks[l++];

            for(int k1 = 0; k1 < ally_count; k1++)
            {
                String name = allies[k1].name;
            }

            for(int l1 = 0; l1 < antagonist_count; l1++)
            {
                String name = antagonists[l1].name;
            }

            return;
        }
    }
}
