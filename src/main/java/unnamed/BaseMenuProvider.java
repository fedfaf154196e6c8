package unnamed;

import android.content.Context;
import android.view.ActionProvider;
import android.view.View;

/**
 * Action provider that wraps another one for a menu item, and keeps the item's tag.
 */
public class BaseMenuProvider extends ActionProvider {
    public final ActionOwner owner;
    public final ActionProvider actionProvider;
    public PacketTag packetTag;

    public BaseMenuProvider(ActionOwner owner, Context context, ActionProvider actionProvider) {
        super(context);
        this.owner = owner;
        this.actionProvider = actionProvider;
    }

    @Override
    @SuppressWarnings("deprecation")
    public View onCreateActionView() {
        return actionProvider.onCreateActionView();
    }

    public void setPacketTag(PacketTag packetTag) {
        this.packetTag = packetTag;
    }
}
