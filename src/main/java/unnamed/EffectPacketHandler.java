/*
 * Reads one of two packet layouts, chosen by the mode given at construction, and reacts to it
 * unless decrypted is true. Mode 0 sets packetId 0x7e2, reads a short index then an int value, and
 * posts the string at index + 1, filled with value, to chat in colour 0xffff00. Any other mode
 * sets packetId 0x148, reads an int actor id then a short. It then hides the player with that id
 * and sets the matching battle actor to STAND.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;

import org.keplerproject.luajava.CPtr;

public class EffectPacketHandler extends PacketBase {
    /**
     * Fixed for each instance, so one handler always parses the same layout.
     */
    public final int mode;
    public int value;
    public short index;

    public EffectPacketHandler(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public void handle(ByteBuffer data, int length, boolean decrypted, int encryption) {
        switch (mode) {
            case 0: {
                packetId = 0x7e2;
                if (data == null) {
                    new PetGrowthTable().fail((byte)3, (byte)0);
                    return;
                }
                // Relative reads advance the buffer, so here the short must come before the int;
                // the other layout reads them the other way round.
                index = data.getShort();
                if (data == null) {
                    new CameraFail().fail();
                    return;
                }
                value = data.getInt();

                if (!decrypted) {
                    StringTable strings = GameContext.session.resources.strings;
                    int effectIndex = index;
                    if (strings == null) {
                        new AlphaHelper2().getAlpha();
                        return;
                    }
                    // The message is string index + 1: index 10 reads string 11. A missing string
                    // skips the message with no other effect.
                    String effectStr = strings.getString(effectIndex + 1);
                    if (effectStr == null) {
                        return;
                    }
                    String message = String.format(effectStr, value);
                    MessageView chat = GameContext.context.ui.chat;
                    if (chat == null) {
                        new MapHelper<>().fail(6);
                        return;
                    }
                    chat.addMessage(message, 0xffff00);
                }
            }
            break;
        default: {
            packetId = 0x148;
            if (data == null) {
                new NullPetDataGuard().fail(-4);
                return;
            }

            value = data.getInt();
            if (data == null) {
                Activity activity = new Activity();
                new NullGuard16().onActivityStopped(activity);
                return;
            }
            index = data.getShort();

            if (!decrypted) {
                PlayerList players = GameContext.players;
                int actorId = value;
                if (players == null) {
                    new CPtr().getPeer();
                    return;
                }
                // Only a player found by this id is hidden, and only then is the battle actor
                // looked up.
                PlayerUnit player = players.findPlayer(actorId);
                if (player != null) {
                    player.setVisible(false);
                    BattleView battle = GameContext.battle;
                    int actorId2 = value;
                    if (battle == null) {
                        new BattleCheck().fail();
                        return;
                    }
                    MapActorView actor = battle.findActor(actorId2);
                    if (actor != null) {
                        Callback animation = Callback.STAND;
                        if (actor == null) {
                            new PaintHelper().getTrimPathOffset();
                            return;
                        }
                        actor.setAction(animation);
                    }
                }
            }
        }
        }
    }
}
