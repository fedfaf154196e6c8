/*
 * Handles an incoming status packet by showing a message: handle records packet id 709, passes the
 * buffer to StringTable.checkPacket, reads one int and, unless flag is set, hands it to dispatch.
 * dispatch uses the int as an index into StringHelper.getActions() and converts that action with
 * ActionTable.toType. For types 0 to 4 it looks up string 80, 82, 83, 84 or 609 from the resource
 * StringTable and shows it on the overlay's message view with color 0xff0000, or 0xffff for type
 * 2; other types show nothing.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;

public class StatusDispatcher extends PacketHandler {

    public static void dispatch(int index) {
        MessageView mv = null;
        String mm = null;
        StringTable st = null;
        // An index outside the actions array throws ArrayIndexOutOfBoundsException before any
        // message is looked up.
        int type = ActionTable.toType(StringHelper.getActions()[index]);

        switch (type) {
            case 0:
                mv = AppContext.ui.overlay.messages;
                st = AppContext.state.resources.strings;

                if (st == null) {
                    (new ActivityHelper()).onLowMemory();
                    return;
                }

                mm = st.getString(80);
                break;

            case 1:
                mv = AppContext.ui.overlay.messages;
                st = AppContext.state.resources.strings;
                mm = st.getString(82);
                break;

            case 2:
                mv = AppContext.ui.overlay.messages;
                st = AppContext.state.resources.strings;

                if (st == null) {
                    (new PetGrowthTable()).report((byte) 3, (byte) 1);
                    return;
                }

                mm = st.getString(83);

                if (mv == null) {
                    (new EffectTexture()).reset();
                    return;
                }

                mv.showText(mm, 0xffff);
                return;

            case 3:
                mv = AppContext.ui.overlay.messages;
                st = AppContext.state.resources.strings;
                mm = st.getString(84);
                break;

            case 4:
                mv = AppContext.ui.overlay.messages;
                mm = (AppContext.state.resources.strings).getString(609);
                break;

            default:
                return;
        }

        if (mv == null) {
            (new ObfuscatedCipherCodec()).reportError((byte) 7, (byte) 4);
            return;
        }

        mv.showText(mm, 0xff0000);
    }

    @Override
    public void handle(ByteBuffer buffer, int id, boolean flag, int side) {
        this.packetId = 709;

        StringTable.checkPacket(buffer, 24, 3);

        if (buffer == null) {
            Activity activity = new Activity();
            (new ActivityHook()).onActivityResumed(activity);
            return;
        }

        // The int is read before the flag test, so the buffer advances by four bytes even when
        // nothing is dispatched.
        int data = buffer.getInt();

        if (flag) {
            return;
        }

        StatusDispatcher.dispatch(data);
    }
}
