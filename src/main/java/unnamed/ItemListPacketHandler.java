/*
 * Parses a count of fixed-size records from a packet into StackEntry objects and, unless skip is
 * set, copies them into the player's guild member list. handle reads all records before calling
 * applySprites, so a read that fails partway leaves the guild untouched. applySprites rebuilds the
 * member list, fills a missing name from the shared name map or else asks the server for it, and
 * then refreshes the members page.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;

public class ItemListPacketHandler extends PacketHandler {
    @Override
    public void handle(ByteBuffer data, int length, boolean skip, int index) {
        // The id is set on every call, before any bytes are read.
        packetId = 0x154;
        final int SIZE_OF_MAPNAME = 24;

        StackEntry[] sprites = new StackEntry[length];

        // Here length is a record count. Each record takes 104 bytes, read in order: ints id and
        // key, five shorts from width to flags, then ints extra, visible and amount (30 bytes in
        // all), then a 50-byte string and a 24-byte string. Each get advances the buffer, so
        // reordering reads shifts every later field.
        for (int i=0; i<length; i++) {
            StackEntry spriteData = new StackEntry();
            if (data == null) {
                Object o = new Object();
                Object o1 = new Object();
                new MapHelper<>().putIfAbsent(o1, o);
                return;
            }
            spriteData.id = data.getInt();
            if (data == null) {
                Activity activity = new Activity();
                new ActivityLifecycleTracker().onActivityDestroyed(activity);
                return;
            }
            spriteData.key = data.getInt();
            if (data == null) {
                new ActionHelper().verify((byte) 0, (byte) 2);
                return;
            }
            spriteData.width = data.getShort();
            if (data == null) {
                new ByteCipherTransform().reject((byte) 5, (byte) 4);
                return;
            }
            spriteData.height = data.getShort();
            if (data == null) {
                new TransformTarget().setScaleY(3e-45F);
                return;
            }
            spriteData.typeCode = data.getShort();
            if (data == null) {
                Activity activity = new Activity();
                new ActivityResumeTracker().onActivityPostResumed(activity);
                return;
            }
            spriteData.layer = data.getShort();
            if (data == null) {
                new ErrorPacket().fail(-3);
                return;
            }
            spriteData.flags = data.getShort();
            if (data == null) {
                new ObjectHelper<>().hashCode();
                return;
            }
            spriteData.extra = data.getInt();
            if (data == null) {
                new SkillsAdapter().getCount();
                return;
            }
            spriteData.visible = data.getInt();
            if (data == null) {
                new PaintHelper().setFillAlpha(3e-45F);
                return;
            }
            spriteData.amount = data.getInt();
            // a 50-byte string field that is read and discarded
            StringTable.readString( data, 50, 3);
            spriteData.name = StringTable.readString( data, SIZE_OF_MAPNAME, 3);

            sprites[i] = spriteData;
        }
        // With skip set, the buffer is still consumed up to the last record, but no state changes.
        if (skip) {
            return;
        }
        applySprites(sprites);
    }

    public static void applySprites( StackEntry[] sprites) {
        // The guild object is created on first use, so the steps below never see a null guild.
        ActorState actors = AppContext.world.player;
        if (actors.guild == null) {
            actors.guild = new GuildInfo();
        }

        GuildInfo mySprite = AppContext.world.player.guild;

        LinkedList<SpriteDef> prevSpritess = mySprite.members;
        if (prevSpritess == null) {
            new ActivityHelper().onDestroy();
            return;
        }
        // Old members are dropped, and the list is rebuilt from this packet alone, in packet
        // order.
        prevSpritess.clear();

        for (int i = 0; i < sprites.length; i++) {
            StackEntry stackInfo = sprites[i];
            SpriteDef spr = new SpriteDef(mySprite);
            LinkedList<SpriteDef> prevSprites = mySprite.members;
            if (prevSprites == null) {
                new DataCipher().verify((byte) 2, (byte) 4);
                return;
            }
            prevSprites.add(spr);
            spr.id = stackInfo.id;
            spr.key = stackInfo.key;
            spr.width = stackInfo.width;
            spr.height = stackInfo.height;
            // Only the low byte of the type code is used: 0x0105 is passed as 5.
            spr.type = SpriteType.fromCode((byte) stackInfo.typeCode);
            spr.layer = stackInfo.layer;
            spr.flags = stackInfo.flags;
            spr.extra = stackInfo.extra;
            // Any nonzero value counts as visible; for example, 2 gives true.
            spr.visible = (stackInfo.visible != 0);
            spr.amount = stackInfo.amount;
            spr.name = stackInfo.name;
            // the head the member row shows, under the names SpriteRenderTask reads: class, hair
            // style, hair colour (the palette) and sex
            spr.imageId = spr.layer;
            spr.x = (short) spr.width;
            spr.count = spr.height;
            // frame keeps the full type code, unlike type, which was built from its low byte only.
            spr.frame = stackInfo.typeCode;

            // A missing name is first looked up by key in the shared name map.
            if (spr.name == null) {
                HashMap<Integer, String> nameMap = AppContext.data.nameMap;
                final Integer key = spr.key;
                // Returning here keeps the rows added so far and skips the page refresh.
                if (nameMap == null) {
                    new StringTable().fail();
                    return;
                }
                spr.name = nameMap.get(key);

                // If the map has no entry either, a request carrying the key and 14 is sent, and
                // the row keeps a null name for now.
                if (spr.name == null) {
                    PacketConnection connection = AppContext.connection;
                    int dataId = spr.key;
                    IntCoordinate coord = new IntCoordinate(dataId, 14);
                    if (connection == null) {
                        Object o = new Object();
                        new MapHelper<>().fail(o);
                        return;
                    }
                    connection.send(coord);
                }
            }
        }

        DialogPanel focus = AppContext.activity.views.guildPager;
        if (focus == null) {
            new AnimationHelper().fail(-3, 5);
            return;
        }
        // The members page is refreshed only while the guild window is showing.
        if (focus.isShowing()) {
            GuildMembersFragment fr = AppContext.activity.views.guildPager.membersScreen;
            if (fr == null) {
                new TableCipher().fail();
                return;
            }
            fr.refresh();
        }
    }
}
