/*
 * Wraps a platform ActionProvider held by the base class, forwarding visibility queries and
 * action-view creation to it. setPacketTag stores the tag and registers this object as the
 * provider's visibility listener. After that, each visibility change marks the tag's menu slot
 * dirty and refreshes it, if the slot exists. The tag must be a SlotPacketTag, because the
 * callback casts it.
 */
package unnamed;

import android.content.Context;
import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

public class VisibleActionProvider extends BaseMenuProvider implements ActionProvider.VisibilityListener {
    public PacketTag packetTag;

    public VisibleActionProvider(ActionOwner owner, Context context, ActionProvider actionProvider) {
        super(owner, context, actionProvider);
    }

    @Override
    public boolean isVisible() {
        // Without a wrapped provider, the item reports itself as not visible.
        if(super.actionProvider == null) {
            new DialogFallback().show();
            return false;
        }

        return super.actionProvider.isVisible();
    }

    @Override
    public boolean overridesItemVisibility() {
        // Without a wrapped provider, the item reports that it does not override visibility.
        if(super.actionProvider == null) {
            new BitInput().read();
            return false;
        }

        return super.actionProvider.overridesItemVisibility();
    }

    @Override
    public View onCreateActionView(MenuItem item) {
        return super.actionProvider.onCreateActionView(item);
    }

    @Override
    public void onActionProviderVisibilityChanged(boolean visible) {
        if(this.packetTag != null) {
            MenuSlot slot = ((SlotPacketTag) this.packetTag).holder.slot;
            if(slot == null) {
                Object marker = new Object();
                new MapHelper<>().containsValue(marker);
                return;
            }
            slot.dirty = true;

            slot.refresh(true);
        }
    }

    @Override
    public void setPacketTag(PacketTag packetTag) {
        this.packetTag = packetTag;
        // The tag is kept even when there is no provider to listen to.
        if(super.actionProvider == null) {
            new ErrorReporterN().report();
            return;
        }

        super.actionProvider.setVisibilityListener(this);
    }
}
