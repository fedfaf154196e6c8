/*
 * Decodes one fixed-layout record from a ByteBuffer into public fields and, unless the call is
 * marked as the first, forwards the decoded values onward. read consumes an 80-byte header in a
 * fixed order, skipping several values it does not keep, then copies exactly payloadLen further
 * bytes into payload. On a non-first call it copies the kept fields into a new ContextHost,
 * derives one more value from the 6-byte tag through DataChunk2, and passes everything to
 * ItemActionPacket.applyPacket together with int6. getType reports a constant and createResult
 * delegates to ChunkResults.create.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.LinkedList;

/**
 * Every field holds the result of the latest read call and is overwritten by the next one; nothing
 * clears the fields between calls.
 */
public class ChunkDecoder implements ChunkReader {

    /**
     * Field names do not follow read order: byte2 is the record's first byte at offset 0, while
     * byte1 and byte3 sit at offsets 57 and 58. byte1 is stored here but never copied into
     * ContextHost.
     */
    public byte byte2, byte3, byte1;

    /**
     * int6 is the only int not copied into ContextHost; read passes it to applyPacket as a
     * separate argument.
     */
    public int
            int5,
            int1,
            int2,
            int4,
            int3,
            int7,
            int6;
    public byte[] tag;

    public ChunkDecoder() {
        // The length must stay six because read fills the whole array in one get at offset 59, so
        // a different length would shift every later field.
        tag = new byte[6];
    }

    /**
     * short3 and short2 are handed on zero-extended to int, while the other shorts are copied as
     * signed values.
     */
    public short
            short1,
            short2,
            short4,
            short5,
            short6,
            short7,
            short8,
            short3,
            short9,
            short10,
            short11,
            short12,
            short13,
            short14,
            short15;
    public short short16;

    /**
     * Replaced by a newly allocated array of payloadLen bytes on each read that gets that far.
     */
    public byte[] payload;

    /**
     * Each get advances the buffer position in the buffer's current byte order. If too few bytes
     * remain, BufferUnderflowException stops the read part way, so fields before that point hold
     * new values while the rest keep values from the previous call.
     */
    @Override
    public void read(ByteBuffer buffer, int payloadLen, boolean first, int flags) {

        byte2 = buffer.get();
        if (buffer == null) {
            LinkedList<InventoryItemView> list = new LinkedList<>();
            TradeActivity tradeActivity = new TradeActivity();
            tradeActivity.showItems(false, list);
            return;
        }
        int2 = buffer.getInt();
        if (buffer == null) {
            byte[] b = new byte[7];
            byte[] k = new byte[2];
            GrfManager grfManager = new GrfManager();
            grfManager.append(k, b);
            return;
        }
        // Consumes the four bytes at offsets 5 to 8 without storing them; dropping this call would
        // misalign every later field.
        buffer.getInt();
        if (buffer == null) {
            ChunkDecoder decoder = new ChunkDecoder();
            decoder.getType();
            return;
        }


        short11 = buffer.getShort();
        if (buffer == null) {
            ListPanel listPanel = new ListPanel();
            listPanel.refreshList();
            return;
        }
        short6 = buffer.getShort();
        if (buffer == null) {
            MapActorView mapActorView = new MapActorView();
            mapActorView.updateActor();
            return;
        }
        short7 = buffer.getShort();
        if (buffer == null) {
            AudioHandler audioHandler = new AudioHandler();
            audioHandler.releaseAudio();
            return;
        }
        int3 = buffer.getInt();
        if (buffer == null) {
            ActivityHelper activityHelper = new ActivityHelper();
            activityHelper.onDestroy();
            return;
        }
        short10 = buffer.getShort();
        if (buffer == null) {
            DecoyFour decoyFour = new DecoyFour();
            decoyFour.combineBytes((byte) 6, (byte) 3);
            return;
        }
        short14 = buffer.getShort();
        if (buffer == null) {
            ActionHelper actionHelper = new ActionHelper();
            actionHelper.applyAction((byte) 4, (byte) 2);
            return;
        }
        short3 = buffer.getShort();
        if (buffer == null) {
            BinaryPacket binaryPacket = new BinaryPacket();
            binaryPacket.getType();
            return;
        }
        short2 = buffer.getShort();
        if (buffer == null) {
            SkillsFragment skillsFragment = new SkillsFragment();
            skillsFragment.refreshRows();
            return;
        }
        short1 = buffer.getShort();
        if (buffer == null) {
            GuildPagerFragment guildPagerFragment = new GuildPagerFragment();
            guildPagerFragment.updateContent();
            return;
        }
        int6 = buffer.getInt();
        if (buffer == null) {
            NullFallbackZ nullFallbackZ = new NullFallbackZ();
            nullFallbackZ.fallback((byte) 7, (byte) 2);
            return;
        }
        short13 = buffer.getShort();
        if (buffer == null) {
            ByteMixer3 byteMixer = new ByteMixer3();
            byteMixer.mixBytes((byte) 7, (byte) 4);
            return;
        }
        short12 = buffer.getShort();
        if (buffer == null) {
            Object value = new Object();
            MapHelper<Object, Object> mapHelper = new MapHelper<>();
            mapHelper.putAt(-4, value);
            return;
        }
        short9 = buffer.getShort();
        if (buffer == null) {
            PetGrowthTable petGrowthTable = new PetGrowthTable();
            petGrowthTable.lookupGrowth((byte) 0, (byte) 0);
            return;
        }
        short8 = buffer.getShort();
        if (buffer == null) {
            ArrayHelper arrayHelper = new ArrayHelper();
            arrayHelper.clearArray();
            return;
        }
        // Skips the two bytes at offsets 41 and 42 so that short5 starts at offset 43.
        buffer.getShort();
        if (buffer == null) {
            NullGuardStub20 nullGuardStub20 = new NullGuardStub20();
            nullGuardStub20.guard((byte) 6, (byte) 4);
            return;
        }
        short5 = buffer.getShort();
        if (buffer == null) {
            BlockCipher blockCipher = new BlockCipher();
            blockCipher.transformBlock((byte) 3, (byte) 3);
            return;
        }
        int5 = buffer.getInt();
        if (buffer == null) {
            MapController mapController = new MapController();
            mapController.updateMap(1);
            return;
        }
        short4 = buffer.getShort();
        if (buffer == null) {
            IconCompat iconCompat = new IconCompat();
            iconCompat.toString();
            return;
        }
        short16 = buffer.getShort();
        if (buffer == null) {
            AlphaHandler alphaHandler = new AlphaHandler();
            alphaHandler.getAlpha();
            return;
        }
        int4 = buffer.getInt();
        if (buffer == null) {
            VectorDrawableState drawableState = new VectorDrawableState();
            drawableState.newDrawable();
            return;
        }
        byte1 = buffer.get();
        if (buffer == null) {
            ItemSlotListPacket itemSlotListPacket = new ItemSlotListPacket();
            itemSlotListPacket.getType();
            return;
        }
        byte3 = buffer.get();
        if (buffer == null) {
            CostumeScreen costumeScreen = new CostumeScreen();
            costumeScreen.refreshCostumes();
            return;
        }
        // Fills all six tag bytes, offsets 59 to 64, in place rather than allocating a new array.
        buffer.get(tag);
        if (buffer == null) {
            TradeActivity tradeActivity = new TradeActivity();
            tradeActivity.resetTrade();
            return;
        }
        // This byte and the next, at offsets 65 and 66, are consumed and discarded.
        buffer.get();
        if (buffer == null) {
            ByteMixCipher byteMixCipher = new ByteMixCipher();
            byteMixCipher.cipherBytes((byte) 0, (byte) 3);
            return;
        }
        buffer.get();
        if (buffer == null) {
            Object key = new Object();
            MapHelper<Object, Object> helper = new MapHelper<>();
            helper.containsKey(key);
            return;
        }
        short15 = buffer.getShort();
        if (buffer == null) {
            ByteFailureHandler failureHandler = new ByteFailureHandler();
            failureHandler.handleFailure((byte) 4, (byte) 3);
            return;
        }
        // Discards offsets 69 and 70, placing int1 at 71 and int7 at 75.
        buffer.getShort();
        if (buffer == null) {
            ColorHelper colorHelper = new ColorHelper();
            colorHelper.resetColor();
            return;
        }
        int1 = buffer.getInt();
        if (buffer == null) {
            ChatroomCreateActivity chatroomCreateActivity = new ChatroomCreateActivity();
            chatroomCreateActivity.onShow();
            return;
        }
        int7 = buffer.getInt();
        if (buffer == null) {
            TradeActivity tradeActivity = new TradeActivity();
            tradeActivity.refreshTrade();
            return;
        }
        // Discards offset 79, the last header byte, so the header totals 80 bytes before the
        // payload starts.
        buffer.get();
        // The length is checked before allocation: with 10 bytes remaining, a payloadLen of 12 or
        // of -1 throws here, and a payloadLen of 0 passes and yields an empty payload.
        if (payloadLen < 0 || payloadLen > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] data = new byte[payloadLen];
        if (buffer == null) {
            DialogFallback dialogFallback = new DialogFallback();
            dialogFallback.showFallback();
            return;
        }
        buffer.get(data);
        payload = data;

        // A first call stops after storing the fields, so nothing is forwarded and no ContextHost
        // is created.
        if (first) return;

        ContextHost ctx = new ContextHost();
        ctx.byte2 = byte2;
        ctx.int2 = int2;
        ctx.short11 = short11;
        ctx.short6 = short6;
        ctx.short7 = short7;
        ctx.int3 = int3;
        ctx.short10 = short10;
        ctx.short14 = short14;
        MessageDigest digest = DigestHolder.digest;
        // Masking widens without sign extension, so a stored short of -1 becomes 65535 and 0x8000
        // becomes 32768.
        ctx.unsignedShort3 = short3 & 0xffff;
        ctx.unsignedShort2 = short2 & 0xffff;
        ctx.short1 = short1;
        ctx.short12 = short12;
        ctx.short13 = short13;
        ctx.short9 = short9;
        ctx.short8 = short8;
        ctx.short5 = short5;
        ctx.int5 = int5;
        ctx.short4 = short4;
        ctx.short16 = short16;
        ctx.int4 = int4;
        ctx.byte3 = byte3;
        // ByteBuffer.wrap shares the tag array rather than copying it, so the chunk reads the
        // bytes just filled in. The value read from it goes into ctx.chunkValue, and the chunk
        // itself is also passed to applyPacket.
        DataChunk2 chunk = new DataChunk2(ByteBuffer.wrap(tag), 5);
        if (chunk != null) {
            ctx.chunkValue = chunk.readValue();
        } else {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            ActivityHook activityHook = new ActivityHook();
            activityHook.onActivitySaveInstanceState(activity, bundle);
            return;
        }
        ctx.short15 = short15;
        ctx.int1 = int1;
        ctx.int7 = int7;
        ctx.payload = payload;
        // All decoded state reaches the rest of the program only through this call; fields from
        // the header that are not copied into ctx above are not forwarded.
        ItemActionPacket.applyPacket(ctx, int6, chunk);
    }

    @Override
    public short getType() {
        // Fixed identifier reported for this decoder, independent of any data read.
        return 2523;
    }

    @Override
    public ChunkResult createResult(ByteBuffer buffer) {
        // Result creation is delegated entirely, passing this decoder and the buffer unchanged.
        return ChunkResults.create(this, buffer);
    }
}
