package unnamed;

import android.graphics.Bitmap;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * The UI hub under the name most screens read it by: the HotkeyBar itself, with the other names
 * of its static helpers, the HUD buttons' icons and listeners, and the windows the game screen
 * keeps besides those of the HotkeyBar.
 */
public class MainUiState extends HotkeyBar {
    public static TreeMap<Integer, TextView> descViews = descTexts;
    public static TreeMap<Integer, TextView> views = descTexts;

    /**
     * The chat view under the names the packet handlers read it by: the same messageView (chatView
     * is the HudView's).
     */
    public MessageView messages;
    public MessageView chat;
    public MessageView message;
    public MessageView view;

    /**
     * Icons of the HUD buttons, set from the coordinate sender before the game screen is built:
     * [0] while the button's window is shut, [1] while it is shown.
     */
    public Bitmap[] chatIcons;
    public Bitmap[] inventoryIcons;
    public Bitmap[] profileIcons;
    public Bitmap[] skillsIcons;
    public Bitmap[] statusIcons;
    public Bitmap[] equipIcons;
    public Bitmap[] optionIcons;
    public Bitmap[] extraIcons;
    public Bitmap currentIcon;
    public Bitmap missingIcon;

    /** Click listeners of the HUD buttons, wired by SignboardScreenTask. */
    public View.OnClickListener chatListener;
    public View.OnClickListener inventoryListener;
    public View.OnClickListener profileListener;
    public View.OnClickListener skillListener;
    public View.OnClickListener statusListener;
    public View.OnClickListener equipListener;
    public View.OnClickListener optionListener;
    public View.OnClickListener extraListener;
    /** Touch and click listeners of the attack (menu) button. */
    public View.OnTouchListener touchListener;
    public View.OnClickListener clickListener;

    /** button1 of the game screen. */
    public TextView button;
    /** The player's own signboards shown over the map. */
    public OverheadBox[] signboards;

    /**
     * True while taps on the map command the homunculus (its hotkey, type 5, is darkened), and the
     * same for the mercenary (type 6).
     */
    public boolean homunVisible;
    public boolean mercVisible;
    /** False while a confirmed request waits for its answer. */
    public boolean enabled = true;
    public int screenState;

    /** The Abilities window (action buttons following the selection and player state). */
    public DebugTrace abilityPanel;
    /** The Equipment window. */
    public DialogPanel equipPanel;
    /** The Bank (storage) window. */
    public DialogPanel storage;
    /** The Options window, toggled by the option button. */
    public DialogPanel dialogPanel;
    /** The window the NPC dialog, skill and item handlers open and refresh. */
    public DialogPanel dialog;
    /** The window most map packets refresh while it is shown. */
    public DialogPanel panel;
    public DialogPanel activePanel;
    public DialogPanel secondaryPanel;
    public DialogPanel partyPanel;
    public DialogPanel tradePanel;
    public ConfirmDialog confirmDialog = new ConfirmDialog();
    public StorageWindow storageWindow;
    public TradeWindow tradeWindow;
    public VendingPanel vending;
    public ChatRoomPanel chatRoomView;
    public InventoryGridPage inventoryPage;
    public Initializer initializer;
    public ArrayHelper shop;
    public ArrayHelper itemList;
    public ArrayHelper partyList;
    public NullHotspotReporter avatar;
    /** The item window (InventoryScreen), under the names the item and cart handlers read it by. */
    public DecoySixteen decoy;
    public DecoySixteen itemBar;
    public ErrorCodeReporter errors;
    public HelperG helper;
    public MiniMap miniMap;
    public FlaggedCounter counter;
    public MediaHelper mediaHelper;
    public SelectionView battle;
    public SkillSelection hovered;
    public Hotkey hotkey;
    public TextView profileSection;
    /** The holder of the adapter the game screen gives its list. */
    public ListHolder listHolder = new ListHolder();

    public MainUiState(ActivityHelper host) {
        super(host);
        this.messages = this.chatView = this.chat = this.message = this.view = this.messageView;
        this.chatListener = this.playPauseListener2;
        this.inventoryListener = this.itemDropListener;
        this.skillListener = this.toggleListener;
        this.optionListener = this.playToggleListener;
        this.extraListener = this.toggleListener2;
        this.profileListener = new HudWindowListener(this, 0);
        this.statusListener = new HudWindowListener(this, 1);
        this.equipListener = new HudWindowListener(this, 2);
        this.touchListener = this.hotkeyTouchListener;
        this.clickListener = this.itemClickListener;
        this.storage = this.storageWindow = new StorageWindow();
        this.equipPanel = this.equipmentScreen = this.costumeScreen = new CostumeScreen();
        this.dialogPanel = this.optionsScreen = new OptionsScreen();
    }

    /** Makes the windows that list the player's things once the game screen is first built. */
    public void createWindows() {
        if (this.inventory != null) return;
        this.inventory = this.decoy = this.itemBar = this.inventoryScreen = new InventoryScreen();
        this.inventoryPage = this.inventoryScreen.page;
        // The item menu asks the shop and trade windows whether they are up.
        if (this.autoBuyActivity == null) this.autoBuyActivity = new AutoBuyShopActivity();
        if (this.tradeActivity == null) this.tradeActivity = new TradeActivity();
        // the trade window opens beside the inventory, whose items go into the offer
        this.tradePanel = this.inventory;
        // The shop window for a vending shop (from the cart) or a buying store, which the item
        // window's pages fill; the item window is the panel it switches to the cart or the bag.
        this.vendingScreen = this.vending = new VendingPanel();
        if (this.panel == null) this.panel = this.inventory;
        if (AppContext.session.trade == null) AppContext.session.trade = new TradeState();
        AppContext.session.trade.cart = this.vendingScreen;
        AppContext.session.trade.storage = this.storage;
        if (this.abilityPanel == null) this.abilityPanel = new DebugTrace();
        // the dialog the player's death opens (RespawnPacketHandler)
        if (this.dialogOwner == null) this.dialogOwner = new DialogOwner(AppContext.activity);
        if (this.guildPager == null) this.guildPager = new GuildPagerFragment();
        // The chat room is the dialog the room packets show, refresh and close; its log takes the
        // room's lines (chatRoomView) while the player is in it.
        this.dialog = this.chatRoomActivity = new ChatRoomActivity();
        this.chatRoomView = new ChatRoomPanel();
        this.chatRoomView.view = this.chatRoomActivity.logView;
        this.chatroomCreate = new ChatroomCreateActivity();
        this.cartScreen = new CartScreen();
        // the party window, opened from the Abilities window's party button once in a party
        if (this.partyScreen == null) this.partyPanel = this.partyScreen = new PartyScreen();
        // a letter opened from the mail window, and a new one written there
        if (this.letterReadView == null) this.letterReadView = new LetterReadView();
        if (this.letterWriteActivity == null) this.letterWriteActivity = new LetterWriteActivity();
        // the lists the server offers to choose from, and the material window of making an item
        if (this.listPanel == null) this.listPanel = new ListPanel();
        if (this.materialFragment == null) this.materialFragment = new MaterialSelectFragment();
        // the item information window the item menu's View, the trade lists and item links open
        if (this.initializer == null) this.initializer = new Initializer();
        // the level dialog a tap on a row of the skill window opens for that skill
        if (this.actionHandler == null) this.actionHandler = new ActionHandler();
        // the game menu, whose rows the game-menu hotkeys open
        if (this.menu == null) this.menu = new GameMenuScreen();
        // the emotion window, which the Abilities window's Emotions button opens
        if (this.emotionPanel == null) this.emotionPanel = new EmotionPanel();
        // The NPC market lists its goods in a shop window of its own: a tap picks a row, Amount
        // sets the amount typed in the field on it, and Buy sends the amounts chosen (0x9D6).
        BuySellDialog market = new BuySellDialog();
        market.confirmButton.setText("Buy");
        market.cancelButton.setText("Close");
        this.shop = this.itemList = new ArrayHelper();
        this.shop.window = market;
        this.shop.listView = market.listView;
        this.shop.input = new EditText(AppContext.activity);
        Button amount = new Button(AppContext.activity);
        amount.setText("Amount");
        amount.setOnClickListener(new QuantityClickListener2(this.shop));
        ((ViewGroup) market.confirmButton.getParent()).addView(this.shop.input, 0);
        ((ViewGroup) market.confirmButton.getParent()).addView(amount, 1);
        market.listView.setOnItemClickListener((list, row, position, id) -> this.shop.selectedIndex = position);
        market.confirmButton.setOnClickListener(v -> AppContext.connection.send(new ShopRequest(this.shop)));
    }

    public static boolean clearSelection() {
        return clearDescViews();
    }

    public static Spanned applyParse(String text, boolean flag) {
        return buildStyledText(text, flag);
    }

    public static Spanned fromHtml(String text, boolean flag) {
        return buildStyledText(text, flag);
    }

    public static Spanned toSpanned(String text, boolean flag) {
        return buildStyledText(text, flag);
    }

    public static void hideView(int id) {
        loadBackground(id);
    }

    /** The HUD button that opens the Abilities window. */
    public ImageView getExtraButton() {
        return getAbilityView();
    }

    /** The attack button, which also takes the hotkey drag and long press. */
    public ImageView getMenuButton() {
        return getAttackView();
    }

    /** Shows a status line with no progress, as the loaders do while reading tables. */
    public void showStatus(String text) {
        showDesc(text, -1, null, -1);
    }

    /** Closes the progress dialog once the awaited answer is in. */
    public void refresh() {
        dismissDialog();
    }

    /**
     * Drops what belongs to the replaced layout before the content view changes: the status icons,
     * their description lines and the shown windows.
     */
    public void reset() {
        hideDesc();
        if (this.iconViews != null) this.iconViews.clear();
        descTexts.clear();
        selectedId = -1;
        if (this.updaterStack != null) this.updaterStack.clear();
    }

    /** The start of the countdown of the clicked status icon. */
    public void selectItem(int id) {
        setCooldown(id);
    }

    /**
     * Brings the counts of the item hotkeys up to date after the stack at this inventory index was
     * put on or taken off: only unequipped stacks count.
     */
    public void refreshItem(int index) {
        HashMap<Integer, ItemStack> items = AppContext.session.player.items;
        if (items == null) return;
        ItemStack stack = items.get(index);
        if (stack == null) return;
        updateItemCount(stack.itemId);
    }
}
