package unnamed;

/**
 * Applies a unit's names (0x195, 0xA30, 0xADF): its own name, party, guild and guild position;
 * the unit's caption (NameCaption) is made or bound again to show them. onChat shows a result about a named unit.
 */
public class ChatHandler {
    public static void sendChatMessage(int unitId, String name, String party, String guild, String position, int titleId) {
        ErrorPacketJ world = AppContext.world;
        Actor actor = world == null ? null : world.findActor(unitId);
        if (actor == null) {
            return;
        }
        actor.name = name;
        if (actor instanceof PlayerUnit) {
            PlayerUnit player = (PlayerUnit) actor;
            player.nameText = name;
            player.suffixText = party;
            player.titleText = guild != null ? guild : position;
            // what the caption shows: the name with the party, and the guild
            player.baseName = name;
            player.title = party;
            player.guild = guild;
            // the names are known: a selection now activates the unit
            player.phase = 3;
        }
        actor.refresh();
        BattleView battle = AppContext.battle;
        AudioHandler view = battle == null ? null : battle.findHandler(unitId);
        if (view != null && AppContext.activity != null && AppContext.activity.hotkeyBar != null) {
            if (view.caption == null) {
                view.caption = new NameCaption(view);
            } else {
                view.caption.bind(view);
            }
            view.caption.updatePosition();
        }
    }

    /** Shows a result about the named unit (0xAF7) in the chat, with its kind. */
    public static void onChat(short kind, int ownerId, String name) {
        if (AppContext.activity != null && AppContext.activity.hotkeyBar != null
                && AppContext.activity.hotkeyBar.chatView != null) {
            AppContext.activity.hotkeyBar.chatView.addMessage(name + " (" + kind + ")", 0xffff00);
        }
    }
}
