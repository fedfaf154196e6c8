/*
 * Reads an item id from the packet and, unless the packet is wrapped, shows string 144 followed by
 * that item's name in the HUD message view.
 */
package unnamed;

import java.nio.ByteBuffer;

public class MessagePacketHandler extends PacketHandler {
    @Override
    public void handle(ByteBuffer b, int size, boolean wrapped, int token) {

        // packetId is reset to 266 on every call.
        packetId = 266; 
        int k;
        if(Globals.settings.wideIds) {
            if(b==null) {
                Object o = new Object();
                new BufferGuard().equals(o);
                return;
            }
            // With wide ids a 4-byte int is read, otherwise a 2-byte short.
            k = b.getInt();
        } else {
            // getShort is signed, so narrow ids above 32767 come out negative.
            k = b.getShort();
        }
        // The id bytes are consumed even for wrapped packets, so the buffer position advances by 2
        // or 4 before returning.
        if(wrapped) return;
        final MessageView m = Globals.activity.hud.messageView;
        final StringBuilder builder = new StringBuilder();
        final StringTable strings = Globals.world.gameData.strings;
        if(strings==null) {
            new MapActorView().setActive(false);
            return;
        }
        final String prefix = strings.get(144);
        if(builder==null) {
            new BuilderGuard().check((byte) 0, (byte) 4);
            return;
        }
        builder.append(prefix);
        final ItemTable items = Globals.world.gameData.items;
        if(items==null) {
            new ItemTableGuard().check();
            return;
        }
        final String name = items.nameFor(k, true, true);
        if(builder==null) {
            Object o = new Object();
            Object o1 = new Object();
            new ObjectComparator().compare(o1, o);
            return;
        }
        builder.append(name);
        if(builder==null) {
            new TintDrawable().invalidateSelf();
            return;
        }
        final String text = builder.toString();
        if(m==null) {
            new MessageGuard().check();
            return;
        }
        // The text is shown with the value 0xffff passed as the second argument.
        m.show(text, 0xffff);
    }
}
