/*
 * A dialog panel of actions on the selected character, built on the ability layout. The
 * constructor finds its views, attaches a listener object or lambda to each button, and sets the
 * status button once. onShow places the panel below button1, switches the hotkey bar's ability
 * icon to its second extra icon, and re-evaluates button05, button11 and the buttons that depend
 * on the selection. onHide switches the icon back. refreshSelection reads the battle view's
 * current selection and the player's records and buff entries to decide what is visible and
 * enabled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.HashMap;

public class DebugTrace extends DialogPanel
{
    public Button button6, button07;
    
    public Button button04, button05, button10, button13;
    public TextView textView1, material1;
    /**
     * The five buttons that refreshSelection shows or hides together; they are visible only while
     * another named character is selected.
     */
    public Button[] actionButtons;
    public Button button5, button02, button08, button03, button06, button01, button11;
    
    public AmountPopup amountPopup;
    /**
     * Overwritten from the battle view on every refreshSelection call, so it holds whatever was
     * selected when that method last ran.
     */
    public AudioHandler selection;
    
    /**
     * Field initializers run after the superclass constructor and before the rest of the
     * constructor body, so every listener exists by the time it is attached below; each one
     * receives this panel.
     */
    public View.OnClickListener button5Listener = new Button5ClickListener(this);
    public View.OnClickListener button6Listener = new PurchaseClickListener(this);
    public View.OnClickListener button01Listener = new SendClickListener2(this);
    public View.OnClickListener button08Listener = new ClickHandler(this);
    public View.OnClickListener button04Listener = new PartyInviteClickListener(this);
    public View.OnClickListener button03Listener = new SendPacketOnClickListener(this);
    public View.OnClickListener button06Listener = new ActionClickListener3(this);
    public View.OnClickListener button02Listener = new Button02ClickListener(this);
    public View.OnClickListener button10Listener = new ActionClickListener4(this);
    public View.OnClickListener button07Listener = new Button07ClickListener(this);
    public View.OnClickListener button05Listener = new GuildCreateClickListener(this);
    public View.OnClickListener amountListener = new GuildNameClickListener(this);
    public View.OnClickListener button11Listener = new RequestClickListener(this);
    public View.OnClickListener button13Listener = new Button13ClickListener(this);
    
    
    public DebugTrace()
    {
        super(R.layout.ability);
        
        button6 = (Button) rootView.findViewById(R.id.button6);
        button07 = (Button) rootView.findViewById(R.id.Button07);
        Button button09 = (Button) rootView.findViewById(R.id.Button09);
        button04 = (Button) rootView.findViewById(R.id.Button04);
        button05 = (Button) rootView.findViewById(R.id.Button05);
        button5 = (Button) rootView.findViewById(R.id.button5);
        button10 = (Button) rootView.findViewById(R.id.Button10);
        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button13 = (Button) rootView.findViewById(R.id.Button13);
        textView1 = (TextView) rootView.findViewById(R.id.textView1);
        material1 = (TextView) rootView.findViewById(R.id.material1);
        button02 = (Button) rootView.findViewById(R.id.Button02);
        button08 = (Button) rootView.findViewById(R.id.Button08);
        button03 = (Button) rootView.findViewById(R.id.Button03);
        button06 = (Button) rootView.findViewById(R.id.Button06);
        button01 = (Button) rootView.findViewById(R.id.Button01);
        button11 = (Button) rootView.findViewById(R.id.Button11);
        
        // Must come after the lookups above, because the array captures the field values at this
        // point and would otherwise hold nulls.
        actionButtons = new Button[]{button02, button08, button03, button06, button01};
        
        button5.setOnClickListener(button5Listener);
        button6.setOnClickListener(button6Listener);
        button01.setOnClickListener(button01Listener);
        button08.setOnClickListener(button08Listener);
        button04.setOnClickListener(button04Listener);
        button03.setOnClickListener(button03Listener);
        button07.setOnClickListener(button07Listener);
        button05.setOnClickListener(button05Listener);
        button06.setOnClickListener(button06Listener);
        button02.setOnClickListener(button02Listener);
        button10.setOnClickListener(button10Listener);
        button11.setOnClickListener(button11Listener);
        button13.setOnClickListener(button13Listener);
        // button3 opens the dialog that creates a chat room.
        button3.setOnClickListener(v -> AppContext.activity.hotkeys.chatroomCreate.show());
        // Button09 opens the emotion window.
        button09.setOnClickListener(v -> AppContext.activity.hotkeys.emotionPanel.show());
        
        // The popup is given amountListener, so its click is handled by GuildNameClickListener
        // rather than by a button in this layout.
        amountPopup = new AmountPopup(AppContext.resources.strings.getString(0x0206), false,
                null, amountListener);
        
        // Runs after button13 is looked up, because updateStatusButton hides that button first;
        // with no session or no player the button simply stays hidden.
        updateStatusButton();
        
        if (AppContext.config.serverType == ServerType.Eden3)
        {
            button11.setText("Truemoney");
        }
    }
    
    
    /**
     * Sets button05's enabled state and button11's visibility; onShow calls it, so both reflect
     * the inventory and config at the moment the panel opens.
     */
    public void updateButtons()
    {
        // Stays true for a player who is already in a guild, so button05 is then always enabled.
        boolean enabled = true;
        
        ActorState player = AppContext.session.player;
        // Only a player in no guild needs the item to found one; a member's button05 opens the
        // guild window (GuildCreateClickListener reads the same guildId).
        if (player.guildId == 0)
        {
            HashMap<Integer, ItemStack> items = player.items;
            if (items == null) throw null;
            
            // Only enabled while an item with this id is in the inventory
            enabled = false;
            // Stops at the first matching stack and skips null values in the map; an empty
            // inventory leaves the button disabled.
            for (ItemStack item : items.values())
            {
                if (item != null && item.itemId == 0x02CA)
                {
                    enabled = true;
                    break;
                }
            }
        }
        
        Button button = button11;
        // hideExtra is read on every call, so a change to the config takes effect the next time
        // the panel is shown.
        if (AppContext.config.hideExtra)
        {
            if (button == null) throw null;
            button.setVisibility(View.GONE);
        }
        else
        {
            if (button == null) throw null;
            button.setVisibility(View.VISIBLE);
        }
        
        if (button05 == null) throw null;
        button05.setEnabled(enabled);
    }
    
    
    /**
     * Hides button13, then picks a string table index from the player's flag bits; a nonzero index
     * reveals the button with that text, and zero leaves it hidden.
     */
    public void updateStatusButton()
    {
        if (button13 == null) throw null;
        button13.setVisibility(View.GONE);
        
        if (AppContext.session == null) return;
        PlayerUnit unit = AppContext.session.player;
        if (unit == null) return;
        
        // Zero means no status applies; every index chosen below is positive, so the check at the
        // end works as a found flag.
        int stringIndex = 0;
        
        // The tests run in priority order and the first match wins: flags 0x30 has both 0x20 and
        // 0x10 set, but 0x20 is tested first, giving 0x01BB. For the masks that cover several
        // bits, any one of those bits being set is enough.
        if ((unit.flags & 0x20) > 0)
        {
            stringIndex = 0x01BB;
        }
        else if ((unit.flags & 0x07880000) > 0)
        {
            stringIndex = 0x05B8;
        }
        else if ((unit.flags & 0x00400000) > 0)
        {
            stringIndex = 0x05B9;
        }
        else if ((unit.flags & 0x0788) > 0)
        {
            stringIndex = 0x00E0;
        }
        else
        {
            // Reached only when none of the masks above match; the push-cart render state shares
            // index 0x00E0 with the 0x0788 mask and is checked before bit 0x10.
            if (unit.renderStates == null) throw null;
            if (unit.renderStates.containsKey(IconRegistry.ON_PUSH_CART))
            {
                stringIndex = 0x00E0;
            }
            else if ((unit.flags & 0x0010) > 0)
            {
                stringIndex = 0x01BA;
            }
        }
        
        if (stringIndex > 0)
        {
            if (button13 == null) throw null;
            button13.setVisibility(View.VISIBLE);
            
            StringTable strings = AppContext.resources.strings;
            if (strings == null) throw null;
            
            String status = strings.getString(stringIndex);
            
            if (button13 == null) throw null;
            button13.setText(status);
        }
    }
    
    /**
     * Puts extraIcons[0] back on the ability view, undoing the switch to extraIcons[1] that onShow
     * makes.
     */
    @Override
    public void onHide()
    {
        HotkeyBar hotkeys = AppContext.hud.hotkeys;
        if (hotkeys == null) throw null;
        
        ImageView view = hotkeys.getAbilityView();
        Bitmap icon = AppContext.hud.hotkeys.extraIcons[0];
        if (view == null) throw null;
        view.setImageBitmap(icon);
    }
    
    /**
     * Adds a BELOW rule to the existing layout params, which assumes the panel's parent is a
     * RelativeLayout, then reapplies them so the rule takes effect. The refreshes run last so that
     * each opening shows the current state.
     */
    @Override
    public void onShow()
    {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        
        layoutParams.addRule(RelativeLayout.BELOW, R.id.button1);
        if (rootView == null) throw null;
        rootView.setLayoutParams(layoutParams);
        
        HotkeyBar hotkeys = AppContext.hud.hotkeys;
        if (hotkeys == null) throw null;
        
        ImageView view = hotkeys.getAbilityView();
        Bitmap icon = AppContext.hud.hotkeys.extraIcons[1];
        if (view == null) throw null;
        view.setImageBitmap(icon);
        
        updateButtons();
        refreshSelection();
    }
    
    
    /**
     * Shows the selected character's name and the five action buttons, or a placeholder with all
     * of them hidden. It then sets button01, button03 and button06 from the player's records, buff
     * entries and trade or party rights.
     */
    public void refreshSelection()
    {
        selection = AppContext.battleView.selection;
        
        // Selecting yourself counts as no selection, as does an actor without a unit or a unit
        // without a name; because of the short-circuit order, no later test touches a null.
        if (selection == null || selection.actor == null || selection.actor == AppContext.session.player
                || selection.actor.getUnit() == null || selection.actor.getUnit().name == null)
        {
            if (textView1 == null) throw null;
            textView1.setText("No character selected");
            
            if (material1 == null) throw null;
            material1.setVisibility(View.INVISIBLE);
            
            for (Button button : actionButtons)
            {
                if (button == null) throw null;
                button.setVisibility(View.INVISIBLE);
            }
            
            return;
        }
        
        PlayerUnit unit = selection.actor.getUnit();
        
        TextView selectedText = textView1;
        String unitName = unit.name;
        if (selectedText == null) throw null;
        selectedText.setText(unitName);
        
        if (material1 == null) throw null;
        material1.setVisibility(View.VISIBLE);
        
        for (Button button : actionButtons)
        {
            if (button == null) throw null;
            button.setVisibility(View.VISIBLE);
        }
        
        boolean isFriend = false;
        
        // Scans every record without stopping. A record matches only when its owner id equals the
        // selected actor's id and the name looked up for it equals the unit's name; any match
        // disables button01.
        for (int i = 0; i < AppContext.session.player.records.length; i++)
        {
            ItemRecord record = AppContext.session.player.records[i];
            
            HashMap<Integer, String> nameById = AppContext.textData.nameById;
            if (nameById == null) throw null;
            String friendName = nameById.get(record.nameId);
            
            if (AppContext.session.player.records[i].ownerId == selection.actor.id)
            {
                if (unitName != null && friendName != null)
                {
                    if (unitName == null) throw null;
                    if (unitName.equals(friendName))
                    {
                        isFriend = true;
                    }
                }
            }
        }
        
        if (button01 == null) throw null;
        button01.setEnabled(!isFriend);
        
        PcUnit player = AppContext.session.player;
        if (player == null) throw null;
        
        // Any buff entry whose id equals the selected actor's id disables button03, even when the
        // player can act.
        boolean enabled = player.canAct();
        if (enabled)
        {
            for (int i = 0; i < AppContext.session.player.buffs.entries.length; i++)
            {
                SettingEntry entry = AppContext.session.player.buffs.entries[i];
                if (entry.id == selection.actor.id)
                {
                    enabled = false;
                    break;
                }
            }
        }
        
        if (button03 == null) throw null;
        button03.setEnabled(enabled);
        
        PcUnit playerUnit = AppContext.session.player;
        // For example, a player with canTrade false and canParty true who selects a unit whose
        // stateCode is 0 gets button06 enabled; any nonzero stateCode disables it.
        boolean enabled2 = (playerUnit.canTrade || playerUnit.canParty) &&
                (unit.stateCode == 0x0000);
        if (enabled2)
        {
            if (button06 == null) throw null;
            button06.setEnabled(true);
        }
        else
        {
            button06.setEnabled(false);
        }
    }
}
