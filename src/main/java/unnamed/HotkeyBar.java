/*
 * Runs the in-game hotkey bar and the small pieces of game UI around it: placed hotkeys, state
 * icons, the attack-button icon, the back key, target selection, messages and dialogs. Hotkeys
 * live in the hotkeys list; addHotkey places and shows new ones, removeHotkey hides and drops
 * them, the count updaters rewrite their numbers, and saveHotkeys writes them to the game config
 * under keys tied to the account and character. Using a skill goes from triggerSlot, which finds
 * the entry, through useEntry, which either sends it at once or parks a copy in pendingEntry
 * through selectEntry until a target is picked. The stack that onKeyDown pops is the same object
 * under four field names, so a window pushed through any of them is closed by the back key. Static
 * fields (selectedId, descTexts, cooldownEnd, backgroundBitmap) are shared by every instance. Icon
 * bitmaps are cached by name in bitmapCache and loaded in the background on a miss.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.motroline.andro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Stack;
import java.util.TreeMap;

public class HotkeyBar extends HotkeyPanel
{
  public static Bitmap backgroundBitmap;
  /**
   * Description text views of the selected state icon, in key order; clearDescViews removes them
   * from the layout and empties the map.
   */
  public static TreeMap<Integer,TextView> descTexts = new TreeMap<>();
  public static boolean backgroundSet = false;
  /**
   * Id of the state icon whose description is shown, or -1 for none; layoutIcons compares it with
   * the low 16 bits of each icon view's id.
   */
  public static int selectedId = -1;
  /**
   * Time in milliseconds, from System.currentTimeMillis, at which the selected icon's cooldown
   * ends; written by setCooldown.
   */
  public static long cooldownEnd = 0L;
  public ProgressDialog progressDialog;
  public ViewPagerScreen viewPagerScreen;
  public Bitmap emptyBitmap;
  public StatusActivity statusActivity;
  public UiControl[] controls;
  public Bitmap[] skillBitmaps;
  public HomunStatusActivity homunStatus;
  public StatusMercenaryActivity mercenaryStatus;
  public GuildPagerFragment guildPager;
  /**
   * Skill id kept by triggerSlot when an id from 10000 to 10017 is asked for before the temporary
   * skill list exists; dragToId keeps the level asked for with it.
   */
  public int dragFromId;
  public RadioOwner radioOwner;
  public NpcInputDialog npcDialog;
  public ActionHandler actionHandler;
  public Bitmap defaultBitmap;
  public Bitmap[] slotBitmaps;
  public ListOwner listOwner;
  public TextView titleView;
  public AlertDialog alertDialog;
  public LetterWriteActivity letterWriteActivity;
  public BuySellDialog buySellDialog;
  public TextView hintView;
  public ListHost listHost;
  public AutoBuyShopActivity autoBuyActivity;
  public VendingScreen vendingScreen;
  public StatusView statusView;
  public TradeActivity tradeActivity;
  public EmotionPanel emotionPanel;
  public ChatRoomActivity chatRoomActivity;
  public Bitmap[] mapBitmaps;
  public ChatroomCreateActivity chatroomCreate;
  public ProfileFragment profileFragment;
  public LetterReadView letterReadView;
  public AnimationHelper animHelper;
  public PartyScreen partyScreen;
  public MaterialSelectFragment materialFragment;
  public SkillsFragment skillsFragment;
  public QuestListActivity questList;
  public MenuController menuController;
  public Bitmap[] costumeBitmaps;
  /**
   * Placed hotkeys in placement order; saveHotkeys numbers its keys by this order, and a null list
   * makes the lookups report nothing.
   */
  public ArrayList<Hotkey> hotkeys;
  public LoginView loginView;
  public RelativeLayout hotkeyLayout;
  public ProgressBar progressBar;
  /**
   * Copy of the skill or item entry waiting for a target; its count holds the level to use, not
   * the stock, and hideDesc clears it.
   */
  public CacheEntry pendingEntry;
  public ProgressDialog loadingDialog;
  /**
   * Template hotkey built on the first addHotkey call; only its root layout's padding is read, to
   * size new hotkeys.
   */
  public Hotkey dragHotkey;
  public Bitmap[] cardBitmaps;
  public ListPanel listPanel;
  public Bitmap[] petBitmaps;
  public CostumeScreen costumeScreen;
  public SlotHelper slotHelper;
  public InventoryScreen inventoryScreen;
  public int dragToId;
  public StorageScreen storageScreen;
  public Bitmap[] eventBitmaps;
  public TextView nameView;
  public EquipmentScreen equipmentScreen;
  public CartScreen cartScreen;
  public MapScreen mapScreen;
  public FriendListScreen friendList;
  public MailScreen mailScreen;
  public Bitmap[] statusBitmaps;
  public OptionsScreen optionsScreen;
  public DialogOwner dialogOwner;
  public ShortcutScreen shortcutScreen;
  public ChatScreen chatScreen;
  public GuildScreen guildScreen;
  public boolean suppressClick = false;
  public boolean dialogShowing = false;
  public DialogHost2 dialogHost;
  public MessageView messageView;
  /**
   * Windows in the order they were opened; the back key pops the top one and runs it to close it.
   */
  public Stack<ViewUpdater> updaterStack;
  /**
   * Bitmaps already loaded, keyed by icon name or resolved path as passed to setIcon and
   * updateIcon.
   */
  public HashMap<String,Bitmap> bitmapCache;
  /**
   * State icon views keyed by (slot index << 16) + state id, so the TreeMap orders them by slot
   * index first and layoutIcons stacks them in that order.
   */
  public TreeMap<Integer,ImageView> iconViews;
  public View.OnClickListener iconClickListener;
  public View.OnClickListener spinnerListener;
  public AdapterView.OnItemSelectedListener itemSelectedListener;
  public Runnable hideTask;
  public View.OnClickListener playPauseListener;
  public View.OnClickListener playToggleListener;
  public View.OnClickListener hotkeyClickListener;
  public View.OnClickListener toggleListener;
  public View.OnClickListener playPauseListener2;
  public View.OnClickListener slotClickListener;
  public View.OnClickListener itemDropListener;
  public View.OnClickListener toggleListener2;
  public View.OnTouchListener hotkeyTouchListener;
  public View.OnClickListener itemClickListener;
  public View.OnLongClickListener longClickListener;
  public StartScreen startScreen;
  public ItemPanel itemPanel;
  public ControlPanel controlPanel;
  public SettingsHost settingsHost;
  /** The game screen's root layout, under the names it is read by (SignboardScreenTask sets them). */
  public RelativeLayout layout;
  public RelativeLayout rootLayout;
  /** The shown windows, under the names they are read by: the same stack as updaterStack. */
  public Stack<ViewUpdater> dialogStack;
  public Stack<ViewUpdater> panelStack;
  public Stack<ViewUpdater> backStack;
  /** The inventory window the item button opens. */
  public DialogPanel inventory;
  /** The screen whose chat screen takes chat lines; the hub itself. */
  public HotkeyBar activeScreen = this;
  /** The controller of the login form while it is shown. */
  public LoginController controller;

  /** The tint states of the two menu buttons, flipped by their clicks. */
  public boolean tinted;
  public boolean altTinted;
  /** The game menu the menu button opens. */
  public GameMenuScreen menu;

  // The hub's methods under the other names its callers use.

  public void showToast(String text, int color, long duration) { showMessage(text, color, duration); }

  public void show(String text, int color, long duration) { showMessage(text, color, duration); }

  public void showProgress(String title, int progress, String text, int max) { showDesc(title, progress, text, max); }

  public void setProgress(String title, int progress, String text, int max) { showDesc(title, progress, text, max); }

  public void setStatus(String title, int progress, String text, int max) { showDesc(title, progress, text, max); }

  /**
   * The two-argument form shows a short progress dialog with no second text and a maximum of -1.
   */
  public void setProgress(String title, int progress) { showShortMessage(title, progress); }

  public void setMessage(String text) { showDialog(text); }

  public void setText(String text) { showDialog(text); }

  public void setStatus(String text) { showDialog(text); }

  public void applyItem(ImageView view, ItemStack stack, boolean arg) { loadItemIcon(view, stack, arg); }

  public void bind(ImageView view, ItemStack stack, boolean arg) { loadItemIcon(view, stack, arg); }

  public void bindIcon(ImageView view, ItemStack stack, boolean arg) { loadItemIcon(view, stack, arg); }

  public void applyIcon(ImageView view, int skillId) { setSkillIcon(view, skillId); }

  public void updateSlot(int itemId) { updateItemCount(itemId); }

  public void remove(int itemId) { updateItemCount(itemId); }

  public void refresh(int itemId, int count) { updateSkillCharges(itemId, count); }

  public void refreshSlot(int itemId, int count) { updateSkillCharges(itemId, count); }

  /**
   * Uses the skill with this id at this level; the level is not stored.
   */
  public void setSkillLevel(int skillId, int level) { triggerSlot(skillId, level); }

  /**
   * Returns true only when a hotkey was found, hidden and removed.
   */
  public boolean remove(int type, int id) { return removeHotkey(type, id); }

  public void add(int type, int id, int count, int extraId, int extraValue) { addHotkey(type, id, count, extraId, extraValue); }

  public void sendAction(int type, int id, int count, int extraId, int extraValue) { addHotkey(type, id, count, extraId, extraValue); }

  /**
   * Parks the entry as waiting for a target, with level as its count.
   */
  public void register(CacheEntry entry, int level) { selectEntry(entry, level); }

  public void place(View view, Point point, Point size, boolean above) { positionPopup(view, point, size, above); }

  public void placeView(View view, Point point, Point size, boolean above) { positionPopup(view, point, size, above); }

  /**
   * Maps a value to one of four texts split at 250, 500 and 750.
   */
  public String getName(int value) { return getSkillGradeText(value); }

  /**
   * Redraws the second attack button for the current selection.
   */
  public void update() { refreshIcons(); }

  /** Whether a hotkey of that type holds that id. */
  public boolean contains(int type, int id)
  {
    // With no list there are no hotkeys, so nothing matches.
    if (this.hotkeys == null) return false;
    for (Hotkey hotkey : this.hotkeys) {
      if ((hotkey.type == type) && (hotkey.itemId == id)) return true;
    }
    return false;
  }

  /**
   * Writes every hotkey as one config string, then the total, so the keys hotkey0 to hotkey(n-1)
   * and nhotkeys share the suffix from buildHotkeySuffix; for the account "alice" and character
   * "Bob" the first key is "hotkey0 alice Bob". A missing config ends the save before the count is
   * written.
   */
  public void saveHotkeys()
  {
    if (this.hotkeys == null) return;

    int i = 0;
    while (true) {
      ArrayList<Hotkey> list = this.hotkeys;
      if (list == null) return;
      if (i >= list.size()) break;

      Hotkey hotkey = list.get(i);
      Objects.requireNonNull(hotkey);
      PrefixStore gameConfig = AppContext.gameConfig;
      // The index in the list becomes part of the key, so reordering the list changes which key
      // holds which hotkey.
      String key = new StringBuilder().append("hotkey").append(i).append(buildHotkeySuffix()).toString();

      // one line per hotkey: type, slot, position, level, offset, state and extras separated by spaces
      StringBuilder value = StringHelper.newBuilder("");
      value.append(GameEnumTables.menuKind(hotkey.type));
      value.append(" ").append(hotkey.itemId);
      value.append(" ").append(hotkey.position.x);
      value.append(" ").append(hotkey.position.y);
      value.append(" ").append(hotkey.count);
      value.append(" ").append(hotkey.size.x);
      value.append(" ").append(hotkey.size.y);
      value.append(" ").append(hotkey.extraA);
      int extraId = hotkey.extraB;
      // A zero extra is written as 0; any other value goes through ActionTable.encode first.
      value.append(" ").append(extraId != 0 ? ActionTable.encode(extraId) : 0);
      value.append(" ").append(hotkey.fontSize);

      if (gameConfig == null) return;
      gameConfig.putString(key, 0, value.toString());
      i++;
    }

    PrefixStore gameConfig = AppContext.gameConfig;
    String str = StringHelper.newBuilder("nhotkeys").append(buildHotkeySuffix()).toString();
    ArrayList<Hotkey> arrayList = this.hotkeys; if (arrayList == null) return;
    if (gameConfig == null) return;

    // The count goes under "nhotkeys" plus the same suffix, e.g. 3 after saving hotkey0 to
    // hotkey2.
    gameConfig.put(str, arrayList.size());
  }

  /**
   * Handles the back key and the arrow keys and returns true when the key was used. The back key
   * is tried against a fixed order of targets, and each one that applies ends the handling: a
   * running animation, the settings screen, the state icon descriptions, the top window, a pending
   * target selection, a pinned unit, and last the quit dialog.
   */
  public boolean onKeyDown(int paramInt)
  {
    ScreenMode mapMode = ScreenMode.MAP;
    // 4 is the back key
    if (paramInt == 4) {
      AnimationHelper animation = this.animHelper;
      if ((animation != null) && (animation.isRunning())) {
        animation.cancel();
        return true;
      }

      SettingsHost settings = this.settingsHost;
      if ((settings != null) && (settings.visible)) {
        PrefixStore gameConfig = AppContext.gameConfig;
        if (gameConfig == null) return false;
        gameConfig.save();
        settings.visible = false;
        StartScreen localStartScreen = AppContext.activity.hotkeyBar.startScreen;
        if (localStartScreen == null) return true;
        localStartScreen.hide();
        PrefixStore gameConfig1 = AppContext.gameConfig;
        if (gameConfig1 != null) gameConfig1.save();
        return true;
      }

      // clearDescViews returns false when no icon is selected, so the back key goes on to the
      // windows.
      if (clearDescViews()) {
        return true;
      }

      // The loop runs at most twice: the first pass pops a window into top and continues, the
      // second acts on it; if nothing was popped, the second pass falls through to the checks
      // after the windows.
      ViewUpdater top = null;
      while (true) {
        Stack<ViewUpdater> stack = this.updaterStack;
        if (stack == null) return false;

        if ((stack.size() > 0) && (top == null)) {
          top = stack.pop();
          ProfileFragment profile = this.profileFragment;
          // The profile target and the dialog owner are not closed by the back key; the window
          // beneath is closed instead, and when nothing is beneath, top becomes null.
          if (((profile != null) && (top == profile.target)) || (top == (Object) this.dialogOwner)) {
            if (stack.size() > 0) {
              // leave the profile target or dialog owner on the stack and close the one below it
              ViewUpdater below = stack.pop();
              stack.push(top);
              top = below;
            } else {
              top = null;
            }
          }
          continue;
        }

        if (top != null) {
          // Some windows need extra work before they close: the list panel sends a command, the
          // letter and material views refresh their targets, and an input dialog in mode 5 sends a
          // reply with one zero value.
          if (top == (Object) this.listPanel) {
            PacketConnection connection = AppContext.connection;
            CommandPacket packet = new CommandPacket(4);
            if (connection == null) return false;
            connection.send(packet);
          }
          else if (top == this.letterReadView) {
            UpdatableView target = this.letterReadView.target;
            if (target != null) target.update();
          }
          else if (top == this.materialFragment) {
            UpdatableView target = this.materialFragment.target;
            if (target != null) target.update();
          }
          else if ((top == (Object) this.npcDialog) && (this.npcDialog.mode == 5)) {
            int[] values = { 0 };
            PacketConnection connection = AppContext.connection;
            if (connection != null) connection.send(new PoolEntry(values, 0, 0, values));
          }
          else if (top == this.emotionPanel) {
            PacketConnection connection = AppContext.connection;
            if (connection != null) connection.send(new PoolEntry(15, null, null));
            return true;
          }
          else if (top == this.profileFragment) {
            this.profileFragment.dismiss();
            return true;
          }
          top.run();
          return true;
        }

        // With no window open, a pending target selection is cancelled next.
        if (AppContext.mainCanvas != null) {
          HotkeyBar localHotkeyBar = AppContext.activity.hotkeyBar;
          if ((localHotkeyBar != null) && (localHotkeyBar.pendingEntry != null)) {
            localHotkeyBar.hideDesc();
            return true;
          }
        }

        // A selected unit is deselected only while the selection is pinned.
        BattleView canvas = AppContext.mainCanvas;
        if (canvas != null) {
          Actor actor = canvas.selectedUnit == null ? null : canvas.selectedUnit.actor;
          if ((actor != null) && (canvas.pinned)) {
            canvas.deselectUnit(canvas.selectedUnit, true);
            return true;
          }
        }

        // With nothing else to close, the quit dialog is shown and the key counts as used.
        openQuitDialog();
        return true;
      }
    }

    // arrow keys move the character on the map
    if (paramInt == 19) {
      PacketConnection connection = AppContext.connection;
      if ((connection != null) && (connection.state != null) && (connection.state.mode == mapMode)) {
        ServerInfo serverInfo = AppContext.serverInfo;
        if ((serverInfo != null) && (serverInfo.controlMode == 3)) {
          connection.send(new OutgoingPacket((byte) 0));
          return true;
        }
      }
    } else if (paramInt == 20) {
      PacketConnection connection = AppContext.connection;
      if ((connection != null) && (connection.state != null) && (connection.state.mode == mapMode)) {
        ServerInfo serverInfo = AppContext.serverInfo;
        if ((serverInfo != null) && (serverInfo.controlMode == 3)) {
          connection.send(new OutgoingPacket((byte) 4));
          return true;
        }
      }
    } else if (paramInt == 21) {
      PacketConnection connection = AppContext.connection;
      if ((connection != null) && (connection.state != null) && (connection.state.mode == mapMode)) {
        ServerInfo serverInfo = AppContext.serverInfo;
        if ((serverInfo != null) && (serverInfo.controlMode == 3)) {
          connection.send(new OutgoingPacket((byte) 2));
          return true;
        }
      }
    } else if (paramInt == 22) {
      PacketConnection connection = AppContext.connection;
      if ((connection != null) && (connection.state != null) && (connection.state.mode == mapMode)) {
        ServerInfo serverInfo = AppContext.serverInfo;
        if ((serverInfo != null) && (serverInfo.controlMode == 3)) {
          connection.send(new OutgoingPacket((byte) 6));
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Adds or refreshes the icon for a state id. The map key packs the slot index above the id, e.g.
   * slot index 2 and id 35 give (2 << 16) + 35 = 131107; a state with no slot info uses key 0. An
   * existing icon only refreshes the cooldown when it is the selected one; a new icon is inflated,
   * filled from the cache or loaded in the background from "data\\texture\\" plus the name, added
   * to the icon layout and then laid out again.
   */
  public void updateIcon(int paramInt)
  {
    StateIconTable stateIcons = AppContext.imageSource.tables.stateIcons;
    if (stateIcons == null) return;
    String str1 = stateIcons.getName(paramInt);
    HashMap<Integer,ActionTable> slots = AppContext.imageSource.tables.stateIcons.slots;
    if (slots == null) return;

    ActionTable slotInfo = slots.get(paramInt);
    int i = slotInfo == null ? 0 : (slotInfo.index << 16) + paramInt;
    if (str1 == null) return;

    String str2 = StringHelper.concat("data\\texture\\", str1);
    TreeMap<Integer,ImageView> views = this.iconViews;
    if (views == null) return;
    if (views.get(i) != null) {
      if (paramInt == selectedId) {
        setCooldown(paramInt);
      }
      return;
    }
    ImageView localImageView = (ImageView)XmlLayout.inflate(AppContext.activity, R.layout.sc_icon);
    if (localImageView == null) return;

    // The view id is the plain state id, which layoutIcons matches against selectedId.
    localImageView.setId(paramInt);
    localImageView.setOnClickListener(this.iconClickListener);

    if (this.bitmapCache == null) return;
    Bitmap localBitmap = this.bitmapCache.get(str1);
    if (localBitmap == null) {
      ImageSource localImageSource = AppContext.imageSource;
      StatusIconLoader localStatusIconLoader = new StatusIconLoader(this, str2, str1, localImageView);
      if (localImageSource == null) return;
      localImageSource.execute(localStatusIconLoader);
    } else {
      localImageView.setImageBitmap(localBitmap);
    }
    RelativeLayout layout = AppContext.activity.hotkeyBar.hotkeyLayout;
    if (layout == null) return;
    RelativeLayout layoutB = (RelativeLayout)layout.findViewById(R.id.sc_layout);
    RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
    if (layoutB == null) return;
    layoutB.addView(localImageView, localLayoutParams);
    if (this.iconViews == null) return;
    this.iconViews.put(i, localImageView);
    layoutIcons();
  }

  /**
   * Picks the picture on the second attack button from the selected unit. No selection clears it.
   * A player of unit type 8 shows the special map bitmap; any other player shows the skill icon of
   * a pending item (valid pet data) or pending skill (invalid pet data), and otherwise the empty
   * or default pet bitmap. A non-player of type 6, 7 or 8 gets the card, empty or special map
   * bitmap, and any other type throws NoMultiViewHolder.
   */
  public void refreshIcons() {
    HotkeyBar localHotkeyBar = AppContext.activity.hotkeyBar;
    if (localHotkeyBar == null) return;
    ImageView localImageView = localHotkeyBar.getAttackBtn2View();
    if (localImageView == null) return;
    Actor actor = AppContext.mainCanvas.selectedUnit == null ? null : AppContext.mainCanvas.selectedUnit.actor;
    if (actor == null) {
      localImageView.setImageBitmap(null); return;
    }
    // Set whenever a unit is selected, before any branch can return early.
    AppContext.lastUpdate = 1;
    UnitInfo info = actor.info;
    if (info == null) return;
    Bitmap localBitmap;

    if (actor.isPlayer()) {
      UnitType unitType = actor.unitType;
      if (unitType == null) return;
      if (unitType.ordinal() != 8) {
        PetData pet = actor.info.getPetData();
        if (pet == null) return;

        if (pet.isValid()) {
          if (this.pendingEntry != null) {
            if (this.pendingEntry.isItem()) {
              setSkillIcon(localImageView, this.pendingEntry.slot); return;
            }
          }
          localBitmap = AppContext.imageSource.emptyBitmap;
        } else {
          if ((this.pendingEntry != null) && (this.pendingEntry.isSkill())) {
            localHotkeyBar = AppContext.activity.hotkeyBar;
            if (localHotkeyBar == null) return;
            ImageView attackView = localHotkeyBar.getAttackBtn2View();
            int i = AppContext.activity.hotkeyBar.pendingEntry.slot;
            localHotkeyBar.setSkillIcon(attackView, i);
            return;
          }

          localHotkeyBar = AppContext.activity.hotkeyBar;
          if (localHotkeyBar == null) return;
          localImageView = localHotkeyBar.getAttackBtn2View();
          localBitmap = AppContext.imageSource.petBitmapDefault;
        }
      } else {
        localBitmap = AppContext.imageSource.mapBitmapSpecial;
      }
    } else {
      UnitType unitType = actor.unitType;
      if (unitType == null) return;
      int ordinal = unitType.ordinal();
      if (ordinal == 6) {
        localHotkeyBar = AppContext.activity.hotkeyBar;
        if (localHotkeyBar == null) return;
        localImageView = localHotkeyBar.getAttackBtn2View();
        localBitmap = AppContext.imageSource.cardBitmap;
        if (localImageView == null) return;
      } else if (ordinal == 7) {
        localHotkeyBar = AppContext.activity.hotkeyBar;
        if (localHotkeyBar == null) return;
        localImageView = localHotkeyBar.getAttackBtn2View();
        localBitmap = AppContext.imageSource.emptyBitmap;
      } else {
        if (ordinal != 8) {
          throw new NoMultiViewHolder();
        }
        localHotkeyBar = AppContext.activity.hotkeyBar;
        if (localHotkeyBar == null) return;
        localImageView = localHotkeyBar.getAttackBtn2View();
        localBitmap = AppContext.imageSource.mapBitmapSpecial;
      }
    }

    localImageView.setImageBitmap(localBitmap);
  }

  /**
   * Shows the icon of a skill id, using emptyBitmap while it loads.
   */
  public void setSkillIcon(ImageView paramImageView, int paramInt)
  {
    DataTables tables = AppContext.imageSource.tables;
    SkillTable skillTable = tables.skillTable;
    if (skillTable == null) return;
    String str = skillTable.lookup(paramInt).name;

    setIcon(paramImageView, tables.resolve(str), this.emptyBitmap, null);
  }

  /**
   * Updates the count of the first type-3 hotkey on this slot whose count is 0 or larger than the
   * entry's, so counts are only filled in or lowered; e.g. a hotkey at 10 with an entry at 5
   * becomes 5, while one at 3 stays 3.
   */
  public void refreshEntry(CacheEntry paramCacheEntry) {
    ArrayList<Hotkey> list = this.hotkeys;
    if (list == null) return;

    for (Hotkey localHotkey : list)
    {
      if (localHotkey.type != 3) continue; if (localHotkey.itemId != paramCacheEntry.slot) continue;
      if ((localHotkey.count != 0) && (localHotkey.count <= paramCacheEntry.count)) continue;

      localHotkey.setCount(paramCacheEntry.count);
      break;
    }
  }

  /**
   * Finds the entry for a skill id and uses it at the given level. It looks in the player's
   * entries first, then the homunculus's skills, then the mercenary's, and last in the temporary
   * skill list; the cache where the id was found sets which unit uses it. The mercenary is tried
   * whenever the id is still missing, even after the homunculus cache was chosen.
   */
  public void triggerSlot(int paramInt1, int paramInt2)
  {
    ActorState player = AppContext.session.player;
    if (player == null) return;
    EntryCache localEntryCache = player.entries;
    if (localEntryCache == null) return;

    TreeMap<Integer,CacheEntry> entries = localEntryCache.entries;
    if (entries == null) return;
    UnitType localUnitType;
    DecoderState homunculus;
    if ((entries.get(paramInt1) == null) && ((homunculus = AppContext.session.player.homunculus) != null)) {
      localEntryCache = homunculus.skills;
      localUnitType = UnitType.HOM;
    } else {
      localUnitType = null;
    }

    TreeMap<Integer,CacheEntry> entries1 = localEntryCache.entries;
    if (entries1 == null) return;
    if (entries1.get(paramInt1) == null) {
      DecoderState mercenary = AppContext.session.player.mercenary;
      if (mercenary != null) {
        localEntryCache = mercenary.skills;
        localUnitType = UnitType.MER;
      }
    }

    TreeMap<Integer,CacheEntry> entries2 = localEntryCache.entries;
    if (entries2 == null) return;
    CacheEntry localCacheEntry = entries2.get(paramInt1);
    if (localCacheEntry == null)
    {
      SkillList tempSkills = AppContext.session.player.tempSkills;
      // Ids 10000 to 10017 asked for before the temporary list exists are kept in dragFromId and
      // dragToId and a request packet is sent instead of using a skill.
      if (((tempSkills == null) || (tempSkills.list == null)) && (paramInt1 >= 10000) && (paramInt1 <= 10017))
      {
        this.dragFromId = paramInt1;
        this.dragToId = paramInt2;
        PacketConnection connection = AppContext.connection;
        OutgoingPacket packet = new OutgoingPacket(4, null, null, null);
        if (connection == null) return;
        connection.send(packet);
        return;
      }

      if (tempSkills != null)
      {
        LinkedList<CacheEntry> list = tempSkills.list;
        if (list == null) return;
        for (CacheEntry candidate : list) {
          if (candidate.slot == paramInt1) {
            localCacheEntry = candidate;
            break;
          }
        }
      }
    }

    // An id found nowhere is ignored.
    if (localCacheEntry == null) {
      return;
    }
    useEntry(localCacheEntry, paramInt2, localUnitType);
  }

  /**
   * Shows an item's icon from its id, its named flag and arg, using defaultBitmap while it loads.
   */
  public void loadItemIcon(ImageView paramImageView, ItemStack itemStack, boolean arg) {
    DataTables tables = AppContext.imageSource.tables;
    int id = itemStack.itemId;
    boolean identified = itemStack.named;
    if (tables == null) return;
    String str = tables.itemPath(id, identified, arg);
    setIcon(paramImageView, str, this.defaultBitmap, null);
  }

  /**
   * Sends a skill or item use, hands it to a companion, or parks it waiting for a target. The
   * selected unit counts as a target only while the canvas pins it. With flag bit 0x4 clear: when
   * bits 0x2 and 0x20 are also clear and the pinned unit passes ActionPlayer.canPlace, it is used
   * on that unit; a companion gets state 8 and the unit's id, the player sends slot, level and
   * unit id. Otherwise the entry waits for a target through selectEntry, except that an entry that
   * is neither skill nor item is dropped. With bit 0x4 set the player's own id is sent, or a
   * companion is pointed at the homunculus.
   */
  public void useEntry(CacheEntry paramCacheEntry, int paramInt, UnitType unitType)
  {
    BattleView canvas = AppContext.mainCanvas;
    Actor actor = canvas.selectedUnit == null ? null : canvas.selectedUnit.actor;
    boolean visible = canvas.pinned;
    DecoderState companion = null;
    if (!visible) actor = null;

    // A homunculus or mercenary skill is dropped when that companion is gone.
    if (((unitType == UnitType.HOM) && (AppContext.session.player.homunculus == null)) || ((unitType == UnitType.MER) && (AppContext.session.player.mercenary == null)))
    {
      return;
    }

    if (getCompanionState(unitType) != null)
    {
      companion = getCompanionState(unitType);
      if (paramCacheEntry == null) return;
    }

    if (paramCacheEntry.isLocked()) {
      return;
    }

    int flags = paramCacheEntry.flags;
    int targetId;
    targetSelection: {
      if ((flags & 0x4) == 0) {
        if (((flags & 0x2) == 0) && ((flags & 0x20) == 0)) {
          if (!paramCacheEntry.isSkill() && !paramCacheEntry.isItem()) {
            return;
          }
          if ((actor != null) && (ActionPlayer.canPlace(paramCacheEntry, actor))) {
            if (companion != null) {
              companion.state = 8;
              targetId = actor.info.id;
              break targetSelection;
            }
            PacketConnection connection = AppContext.connection;
            PoolEntry packet = new PoolEntry(paramCacheEntry.slot, paramInt, actor.info.id);
            if (connection == null) return;
            connection.send(packet);
            return;
          }
        }
        // no target yet: remember the entry until one is picked
        HotkeyBar localHotkeyBar = AppContext.activity.hotkeyBar;
        if (localHotkeyBar == null) return;
        localHotkeyBar.selectEntry(paramCacheEntry, paramInt);
        return;
      }

      DecoderState homunculus;
      if ((companion == null) || ((homunculus = AppContext.session.player.homunculus) == null)) {
        AppContext.connection.send(new PoolEntry(paramCacheEntry.slot, paramInt, AppContext.session.player.id));
        return;
      }
      companion.state = 8;
      targetId = homunculus.info.id;
    }

    // Reached only with a companion: it stores the target and its window is redrawn for that unit
    // type.
    companion.targetId = targetId;
    CompanionWindow companionWindow = AppContext.imageSource.tables.companionWindow;
    if (companionWindow == null) return;
    companionWindow.update(unitType);
  }

  /**
   * Builds the fixed helpers, caches, listeners and screens; the listeners each get this instance,
   * so they all act on the same bar.
   */
  public HotkeyBar(ActivityHelper paramUiThreadHost)
  {
    this.dialogHost = new DialogHost2(this);
    this.messageView = new MessageView();
    this.updaterStack = new Stack<>();
    this.dialogStack = this.panelStack = this.backStack = this.updaterStack;
    this.bitmapCache = new HashMap<>();
    this.iconViews = new TreeMap<>();

    // The listeners are built once here and shared by every view they are set on.
    this.iconClickListener = new ItemClickListener5((MainUiState) this);
    this.spinnerListener = new SpinnerSelectListener(this);
    this.itemSelectedListener = new SpinnerSelectionListener(this);
    this.hideTask = new HideViewTask(this);
    this.playPauseListener = new PlayPauseClickListener(this);
    this.playToggleListener = new PlayToggleListener((MainUiState) this);
    this.hotkeyClickListener = new HotkeyClickListener(this);
    this.toggleListener = new ToggleClickListener(this);
    this.playPauseListener2 = new PlayPauseClickListener2(this);
    this.slotClickListener = new SlotClickListener(this);
    this.itemDropListener = new ItemDropListener(this);
    this.toggleListener2 = new ToggleClickListener2(this);
    this.hotkeyTouchListener = new HotkeyTouchListener(this);
    this.itemClickListener = new ItemClickListener7(this);
    this.longClickListener = new HotkeyLongClickListener(this);

    this.startScreen = new StartScreen(paramUiThreadHost);
    this.itemPanel = new ItemPanel(paramUiThreadHost);
    this.controlPanel = new ControlPanel(this);
    this.settingsHost = new SettingsHost();
    this.profileFragment = new ProfileFragment();
    this.statusActivity = new StatusActivity();
    this.skillsFragment = new SkillsFragment();
    this.homunStatus = new HomunStatusActivity();
    this.mercenaryStatus = new StatusMercenaryActivity();
    this.npcDialog = new NpcInputDialog(this, paramUiThreadHost);
    this.questList = new QuestListActivity();
    this.viewPagerScreen = new ViewPagerScreen();
  }

  /**
   * Turns server text into styled text. Each "^RRGGBB" code colors the text after it, and the code
   * itself is dropped; text before any code uses color 0. For "ab^FF0000cd", "ab" is flushed at
   * index 2 in color 0, start jumps to 9, and "cd" is flushed at the end in red. A null text gives
   * null.
   */
  public static Spanned buildStyledText(String text, boolean flag) {
    if (text == null) return null;
    SpannableStringBuilder sb = new SpannableStringBuilder();
    text.equals("Example Server : Example Online");

    int end = 0;
    int color = 0;
    int start = 0;
    while (true) {
      int codeEnd = end + 7;
      int nextColor;
      int step;
      boolean flush;
      // "^RRGGBB" switches the color of the following text
      if ((codeEnd <= text.length()) && (text.charAt(end) == '^')) {
        String substr = text.substring(end + 1, codeEnd);
        nextColor = 0;
        try {
          nextColor = Integer.valueOf(substr, 16);
        } catch (NumberFormatException e) {}
        step = 7;
        flush = true;
      }
      else if (end != text.length()) {
        nextColor = 0;
        step = 1;
        flush = false;
      } else {
        nextColor = 0;
        step = 1;
        flush = true;
      }

      // With flag set, color 0 turns white (0xFFFFFF) and white turns gray (0x888888); other
      // colors stay.
      if (flush) {
        if (flag) {
          if (color == 0) {
            color = 16777215;
          } else if (color == 16777215) {
            color = 8947848;
          }
        }

        String str = text.substring(start, end);
        sb.append(str);
        // The OR adds full alpha; flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        sb.setSpan(new ForegroundColorSpan(color | 0xFF000000), sb.length() - str.length(), sb.length(), 17);

        start = end + step;
        color = nextColor;
      }

      // After the colors, a second pass rewrites <ITEM>…</ITEM> and <NAVI>…</NAVI> tags. Each pair
      // is replaced by its inner text with any <INFO>…</INFO> part cut out, and that info becomes
      // a clickable span over the visible text. For example,
      // "<ITEM>Potion<INFO>1234</INFO></ITEM>" becomes "Potion", linked when item 1234 is in the
      // item table.
      if (end >= text.length()) {
        String[] arrayOfString = { "ITEM", "NAVI" };

        String str1 = sb.toString();
        for (int i1 = 0; i1 < str1.length(); i1++) {
          for (int t = 0; t < 2; t++) {
            String str2 = arrayOfString[t];
            String str3 = StringHelper.concat3("<", str2, ">");
            String str4 = StringHelper.concat3("</", str2, ">");

            // An opening tag without a later closing tag is left as it is.
            if (str1.regionMatches(i1, str3, 0, str3.length()))
            {
              int i2 = str1.indexOf(str4, i1 + 1);
              if (i2 != -1) {
                String str5 = str1.substring(str3.length() + i1, i2);

                int k = str5.indexOf("<INFO>");
                int i3 = str5.indexOf("</INFO>");
                String str8;
                if ((k != -1) && (i3 != -1))
                {
                  str8 = str5.substring(k + 6, i3);
                  str5 = str5.substring(0, k) + str5.substring(i3 + 7, str5.length());
                } else {
                  str8 = null;
                }

                sb.replace(i1, str4.length() + i2, str5);
                str1 = sb.toString();
                ClickableSpan span;
                if (str8 == null) {
                  span = null;
                }
                else if (str2.equals("ITEM")) {
                  try {
                    // ITEM info must parse as an integer that the item table knows; anything else
                    // leaves the text unlinked.
                    int j = Integer.parseInt(str8.trim());
                    if (AppContext.imageSource.tables.itemInfo.getItemInfo(j) != null) {
                      span = new ItemSpan(j);
                    } else {
                      span = null;
                    }
                  }
                  catch (NumberFormatException localNumberFormatException)
                  {
                    span = null;
                  }
                }
                else if (str2.equals("NAVI")) {
                  String[] arrayOfString1 = str8.split(",");
                  // NAVI info needs at least three comma-separated fields.
                  if (arrayOfString1.length >= 3) {
                    span = new NaviSpan(arrayOfString1);
                  } else {
                    span = null;
                  }
                }
                else {
                  span = null;
                }
                if (span != null) {
                  sb.setSpan(span, i1, str5.length() + i1, 17);
                }
                // Skips over the inserted text so it is not searched again, and the break stops
                // trying the other tag at this position.
                i1 += str5.length() - 1;
                break;
              }
            }
          }
        }

        return sb;
      }
      end += step;
    }
  }

  /**
   * Gives " user character", which makes the saved hotkeys of each account and character separate.
   */
  public static String buildHotkeySuffix()
  {
    return StringHelper.newBuilder(" ").append(AppContext.login.userName).append(" ").append(AppContext.character.name).toString();
  }

  /**
   * Removes the selected icon's description texts and clears the selection. Returns false only
   * when nothing is selected or the hotkey layout is missing, which lets the back key go on;
   * otherwise it returns true.
   */
  public static boolean clearDescViews() {
    if (selectedId < 0) return false;
    RelativeLayout localRelativeLayout1 = AppContext.activity.hotkeyBar.hotkeyLayout;
    if (localRelativeLayout1 == null) return false;
    RelativeLayout localRelativeLayout2 = (RelativeLayout)localRelativeLayout1.findViewById(R.id.sc_desc_layout);
    if (descTexts == null) return true;
    for (TextView localTextView : descTexts.values()) {
      if (localRelativeLayout2 == null) return false;
      localRelativeLayout2.removeView(localTextView);
    }
    if (descTexts == null) return true;
    descTexts.clear();
    selectedId = -1;

    return true;
  }

  /**
   * Sets a darkened background on the layout with the given id. The bitmap comes from the static
   * cache first, then from last_bg.png in the data directory, then from the bundled drawable, and
   * is kept static afterwards. Nothing is drawn when the server info is disabled.
   */
  public static void loadBackground(int backgroundResId) {
    String filePath = StringHelper.appendAll(new StringBuilder().append(GlobalConfig.dataDir).toString(), File.separator, "last_bg.png").toString();

    if ((AppContext.serverInfo != null) && (AppContext.serverInfo.disabled)) {
      return;
    }
    Bitmap bitmap = backgroundBitmap;
    if (bitmap == null) {
      bitmap = BitmapFactory.decodeFile(filePath);
      if (bitmap == null) {
        Activity activity = AppContext.activity;
        if (activity == null) return;
        bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.background);
      }
    }
    backgroundBitmap = bitmap;
    Activity activity = AppContext.activity;
    if (activity == null) return;
    Resources resources = activity.getResources();
    BitmapDrawable localBitmapDrawable = new BitmapDrawable(resources, bitmap);
    // MULTIPLY with gray 123 scales each channel to 123/255, about 48% brightness.
    localBitmapDrawable.setColorFilter(Color.rgb(123, 123, 123), PorterDuff.Mode.MULTIPLY);
    RelativeLayout localRelativeLayout = (RelativeLayout)activity.findViewById(backgroundResId);

    if (localRelativeLayout == null) return;
    localRelativeLayout.setBackground(localBitmapDrawable);

    ImageSource localImageSource = AppContext.imageSource;
    // backgroundSet lets the bitmap be saved to last_bg.png only once per process.
    if ((localImageSource == null) || (backgroundSet)) return;

    backgroundSet = true;
    localImageSource.execute(new BackgroundImageSaver(filePath));
  }

  /**
   * Shows a progress dialog; an open one is cleared first, and the clearing task is posted before
   * the new dialog's task.
   */
  public void showDesc(String paramString1, int paramInt1, String paramString2, int paramInt2) {
    if (this.progressDialog != null) {
      dismissDialog();
    }
    ActivityHelper host = AppContext.activity;
    DialogActivity task = new DialogActivity(this, paramString1, paramString2, paramInt1, paramInt2);
    if (host == null) return;
    host.postToUi(task);
  }

  /**
   * Returns the homunculus or mercenary for HOM or MER, and null for any other type.
   */
  public DecoderState getCompanionState(UnitType unitType)
  {
    if (unitType == UnitType.HOM) return AppContext.session.player.homunculus;
    if (unitType == UnitType.MER) return AppContext.session.player.mercenary;
    return null;
  }

  public void openQuitDialog()
  {
    new AlertDialog.Builder(AppContext.activity)
      .setTitle(null)
      .setMessage("Are you sure you want to quit?")
      .setPositiveButton("Yes", new QuitYesListener(this))
      .setNegativeButton("No", new QuitNoListener(this))
      .show();
  }

  /** Shows a message in white for five seconds. */
  public void showMessage(String text)
  {
    showMessage(text, -1, 5000L);
  }

  /**
   * Shows a message in the message view and in the hint view, which hides again after the given
   * time. A "blue" prefix forces the color to 0xFF00FFFF and is stripped; a "ssss" prefix is only
   * stripped.
   */
  public void showMessage(String paramString, int paramInt, long paramLong)
  {
    if (paramString == null) return;

    if (paramString.startsWith("blue")) {
      paramInt = -16711681;
      paramString = paramString.substring(4);
    } else if (paramString.startsWith("ssss")) {
      paramString = paramString.substring(4);
    }

    if (this.messageView == null) return;
    // The message view gets the color without its alpha byte; the hint view gets it whole.
    this.messageView.show(paramString, 0xFFFFFF & paramInt);

    if (this.hintView == null) return;
    this.hintView.setVisibility(0);
    this.hintView.setTextColor(paramInt);
    this.hintView.setText(paramString);

    Handler handler = AppContext.activity.handler;
    if (handler == null) return;
    // The earlier hide is cancelled, so the latest message stays for its full time.
    handler.removeCallbacks(this.hideTask);
    ActivityHelper host = AppContext.activity;
    if (host == null) return;
    host.postDelayed(this.hideTask, paramLong);
  }

  /**
   * Hides and removes the first hotkey with this type and id. For types 5 and 6 any hotkey of that
   * type matches whatever its id, e.g. remove(5, 99) removes a type-5 hotkey with id 7. Returns
   * false when none matches or the list is null.
   */
  public boolean removeHotkey(int paramInt1, int paramInt2)
  {
    ArrayList<Hotkey> list = this.hotkeys;
    if (list == null) return false;

    Iterator<Hotkey> localIterator = list.iterator();
    while (localIterator.hasNext()) {
      Hotkey localHotkey = localIterator.next();

      if ((localHotkey.itemId != paramInt2) || (localHotkey.type != paramInt1))
      {
        int type = localHotkey.type;
        if ((type != paramInt1) || (paramInt1 != 5)) {
          if ((type != paramInt1) || (paramInt1 != 6)) continue;
        }
      }

      localHotkey.hide();
      localIterator.remove();

      return true;
    }

    return false;
  }

  /**
   * Value below 250 gives string 673, below 500 gives 674, below 750 gives 675, anything else 676.
   */
  public String getSkillGradeText(int paramInt) {
    if (paramInt < 250) return AppContext.imageSource.tables.strings.get(673);
    if (paramInt < 500) return AppContext.imageSource.tables.strings.get(674);
    if (paramInt < 750) return AppContext.imageSource.tables.strings.get(675);

    return AppContext.imageSource.tables.strings.get(676);
  }

  public void showShortMessage(String paramString, int paramInt)
  {
    showDesc(paramString, paramInt, null, -1);
  }

  /**
   * Places a new hotkey where it overlaps no other. A type-4 hotkey starts at the top left and
   * fills columns to the right; others start at the right edge and fill columns to the left. Each
   * column runs down from the start until the next cell would reach the top of the attack button.
   */
  public void addHotkey(int type, int id, int count, int extraId, int extraValue) {
    // The template is made as a homunculus or mercenary hotkey when that companion exists, so its
    // layout padding matches.
    if (this.dragHotkey == null) {
      Hotkey template;
      if ((type == 5) && (AppContext.session.player.homunculus != null))
      {
        template = new Hotkey(id, 1, 5, Hotkey.DEFAULT_SIZE, 0, 0, 0, 0);
      } else if ((type == 6) && (AppContext.session.player.mercenary != null))
      {
        template = new Hotkey(id, 1, 6, Hotkey.DEFAULT_SIZE, 0, 0, extraId, extraValue);
      }
      else {
        template = new Hotkey(1, 1, 3, Hotkey.DEFAULT_SIZE, 0, 0, 0, 0);
      }
      this.dragHotkey = template;
    }

    RelativeLayout layout = this.dragHotkey.rootLayout;
    if (layout == null) return;
    IntPoint padding = new IntPoint(layout.getPaddingRight() + layout.getPaddingLeft(), layout.getPaddingBottom() + layout.getPaddingTop());
    ActivityHelper host = AppContext.activity;
    if (host == null) return;
    // i is 80 dp in pixels, the grid step for the starting row.
    int i = (int)host.dpToPx(80.0F);
    IntPoint size;
    Point origin;
    if (type == 4) {
      size = new IntPoint(Hotkey.DEFAULT_SIZE);
      size.add(padding);
      origin = new IntPoint(0, 0);
    } else {
      size = new IntPoint(Hotkey.DEFAULT_SIZE);
      size.add(padding);

      int j = AppContext.mainCanvas.viewportSize.x - size.x;
      int cellY = Hotkey.DEFAULT_SIZE.y;
      // k is the smallest multiple of i above the cell height: with i = 200, a height of 150 gives
      // 200 - 150 + 150 = 200 and a height of 250 gives 200 - 50 + 250 = 400.
      int k = i - cellY % i + cellY;
      origin = new IntPoint(j, k);
    }

    IntPoint place = new IntPoint(origin);

    ImageView attackView = getAttackView();
    if (attackView == null) return;
    // The bottom limit is the attack button's top, but never below the viewport height.
    int m = Math.min((int)attackView.getY(), AppContext.mainCanvas.viewportSize.y);

    // step down one cell at a time and move to the next column when the bottom is reached
    while (findOverlap(place, size) != null) {
      if ((place.y += Hotkey.DEFAULT_SIZE.y) + size.y >= m) {
        place.x = (type == 4 ? place.x + size.x : place.x - size.x);
        place.y = origin.y;
      }
    }

    if (findOverlap(place, size) != null) {
      Toast.makeText(AppContext.activity, "Couldn't find a place for hotkey", 0).show();
      return;
    }

    Hotkey hotkey;
    // Only type 6 keeps the two extra values; other types store zeros.
    if (type == 6) {
      hotkey = new Hotkey(id, count, type, Hotkey.DEFAULT_SIZE, place.x, place.y, extraId, extraValue);
    } else {
      hotkey = new Hotkey(id, count, type, Hotkey.DEFAULT_SIZE, place.x, place.y, 0, 0);
    }

    // The hotkey is shown before it is added to the list.
    hotkey.show();

    if (this.hotkeys == null) return;
    this.hotkeys.add(hotkey);
  }

  /**
   * Value below 20 gives string 668, below 40 gives 669, below 60 gives 670, anything else 671;
   * e.g. 30 gives 669.
   */
  public String getGradeText(int paramInt) {
    if (paramInt < 20) return AppContext.imageSource.tables.strings.get(668);
    if (paramInt < 40) return AppContext.imageSource.tables.strings.get(669);
    if (paramInt < 60) return AppContext.imageSource.tables.strings.get(670);

    return AppContext.imageSource.tables.strings.get(671);
  }

  /**
   * Sets type-2 hotkeys for an item id to the largest count among the player's stacks of that item
   * with attackBonus 0, or 0 when there are none; stacks of 5 and 12 give 12.
   */
  public void updateItemCount(int paramInt)
  {
    if (this.hotkeys == null) return;
    int i = 0;
    HashMap<Integer,ItemStack> hashMap = AppContext.session.player.items;
    if (hashMap == null) return;

    for (ItemStack stack : hashMap.values()) {
      if ((stack != null) && (stack.itemId == paramInt) && (stack.attackBonus == 0) && (stack.count > i)) {
        i = stack.count;
      }
    }

    if (this.hotkeys == null) return;
    for (Hotkey localHotkey : this.hotkeys)
    {
      if ((localHotkey != null) && (localHotkey.itemId == paramInt) && (localHotkey.type == 2))
        localHotkey.setCount(i);
    }
  }

  public ImageView getAttackBtn2View()
  {
    return (ImageView)AppContext.activity.findViewById(R.id.imageview_attackbtn2);
  }

  public ImageView getStatusView()
  {
    return (ImageView)AppContext.activity.findViewById(R.id.imageview_status);
  }

  /**
   * Stacks the state icons in key order down the right edge: the first at the parent's top, each
   * next one below the one before it. When one has the selected id, the description layout is
   * placed left of the last icon in the column and level with the selected one.
   */
  public final void layoutIcons()
  {
    if (this.iconViews == null) return;

    int selectedViewId = -1;
    int i = -1;
    for (ImageView localImageView : this.iconViews.values()) {
      RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -2);

      if (i == -1) {
        localLayoutParams.addRule(10);
      } else {
        localLayoutParams.addRule(3, i);
      }

      localLayoutParams.addRule(11);
      if (localImageView == null) return;
      localImageView.setLayoutParams(localLayoutParams);
      i = localImageView.getId();

      if ((0xFFFF & i) == selectedId)
      {
        selectedViewId = i;
      }
    }
    if (selectedViewId >= 0)
    {
      RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
      localLayoutParams.addRule(0, i);
      localLayoutParams.addRule(6, selectedViewId);
      RelativeLayout localObject = AppContext.activity.hotkeyBar.hotkeyLayout;
      if (localObject == null) return;
      RelativeLayout localRelativeLayout = (RelativeLayout)localObject.findViewById(R.id.sc_desc_layout);
      if (localRelativeLayout == null) return;
      localRelativeLayout.setLayoutParams(localLayoutParams);
    }
  }

  /**
   * Shows a loading dialog with the text; an open alert dialog is cleared first.
   */
  public void showDialog(String text)
  {
    if (this.alertDialog != null) {
      dismissDialog();
    }

    ActivityHelper host = AppContext.activity;
    LoadingDialogTask task = new LoadingDialogTask((MainUiState) this, text);
    if (host == null) return;
    host.postToUi(task);
  }

  /**
   * Puts a bitmap for the given path on the view. A null path clears the view, and a cached path
   * shows its bitmap; both run the callback at once. On a miss the placeholder is shown and a
   * background task loads the path, getting the placeholder drawable and the callback. Any
   * callback passed must be a RunnableTask, or the cast throws.
   */
  public void setIcon(ImageView paramImageView, String paramString, Bitmap paramBitmap, Runnable paramRunnable)
  {
    if (paramString == null) {
      if (paramImageView == null) return;
      paramImageView.setImageBitmap(null);

      if (paramRunnable != null) {
        RunnableTask localRunnableTask = (RunnableTask)paramRunnable;
        localRunnableTask.run();
      }
      return;
    }if (this.bitmapCache == null) return;

    Bitmap localBitmap = this.bitmapCache.get(paramString);
    if (localBitmap != null) {
      if (paramImageView == null) return;
      paramImageView.setImageBitmap(localBitmap);

      if (paramRunnable != null) {
        RunnableTask localRunnableTask = (RunnableTask)paramRunnable;
        localRunnableTask.run();
      }
      return;
    }paramImageView.setImageBitmap(paramBitmap);
    Drawable localDrawable = paramImageView.getDrawable();
    ImageSource localImageSource = AppContext.imageSource;
    BitmapLoadTask task = new BitmapLoadTask(this, paramString, paramImageView, localDrawable, paramRunnable);
    if (localImageSource == null) return;
    localImageSource.execute(task);
  }

  /**
   * Cancels a pending target, hides the name and title views (8 is GONE) and redraws the attack
   * button without the skill icon.
   */
  public void hideDesc()
  {
    this.pendingEntry = null;
    if (this.nameView == null) return;
    this.nameView.setVisibility(8);
    if (this.titleView == null) return;
    this.titleView.setVisibility(8);
    refreshIcons();
  }

  /**
   * Moves a popup of the given size next to a point in the GL view. It is centered across the
   * point; with above set its bottom sits on the point, otherwise it is centered on it. With a
   * 1000 by 600 view, point (980, 100), size 100 by 80 and above set, the box (930, 20, 1030, 100)
   * is shifted 30 left to start at x = 900.
   */
  public void positionPopup(View paramView, Point point, Point paramPoint2, boolean paramBoolean)
  {
    if (AppContext.activity.glView == null) return;

    GLSurfaceView glView = AppContext.activity.glView;
    Point point1 = new Point(glView.getWidth(), glView.getHeight());

    int halfWidth = paramPoint2.x / 2;
    int top = point.y - (paramBoolean ? paramPoint2.y : paramPoint2.y / 2);
    int bottom = !paramBoolean ? point.y + paramPoint2.y / 2 : point.y;
    Rect localRect = new Rect(point.x - halfWidth, top, halfWidth + point.x, bottom);

    // keep the popup inside the game view
    if (localRect.left < 0) localRect.offset(-localRect.left, 0);
    if (localRect.top < 0) localRect.offset(0, -localRect.top);
    if (localRect.right > point1.x) localRect.offset(point1.x - localRect.right, 0);
    if (localRect.bottom > point1.y) localRect.offset(0, point1.y - localRect.bottom);

    if (paramView == null) return;
    paramView.setX(localRect.left);
    paramView.setY(localRect.top);
  }

  public ImageView getAbilityView()
  {
    return (ImageView)AppContext.activity.findViewById(R.id.imageview_ability);
  }

  public ImageView getAttackView()
  {
    return (ImageView)AppContext.activity.findViewById(R.id.imageview_attackbtn);
  }

  /**
   * Returns the first hotkey that overlaps the box at pointA with size pointB. A hotkey at exactly
   * pointA matches even with no laid-out size; others are compared by their root layout's current
   * width and height.
   */
  public Hotkey findOverlap(IntPoint pointA, IntPoint pointB)
  {
    Rect localRect1 = new Rect(pointA.x, pointA.y, pointB.x + pointA.x, pointB.y + pointA.y);
    for (Hotkey localHotkey : this.hotkeys) {
      if (localHotkey.position.equals(pointA))
        return localHotkey;

      Point position = localHotkey.position;
      Rect localRect2 = new Rect(position.x, position.y, localHotkey.rootLayout.getWidth() + position.x, localHotkey.rootLayout.getHeight() + localHotkey.position.y);

      if (localRect1.intersect(localRect2))
        return localHotkey;
    }
    return null;
  }

  public ImageView getOptionView()
  {
    return (ImageView)AppContext.activity.findViewById(R.id.imageview_option);
  }

  /**
   * Sets cooldownEnd to the entry's start plus duration, or to now when the item has no cooldown
   * entry, which makes the cooldown already over.
   */
  public void setCooldown(int paramInt)
  {
    HashMap<ItemKey,CooldownEntry> cooldowns = AppContext.session.player.cooldowns;
    ItemKey key = ItemKey.of(paramInt);
    if (cooldowns == null) return;
    CooldownEntry localCooldownEntry = cooldowns.get(key);
    cooldownEnd = (localCooldownEntry != null ? localCooldownEntry.start + localCooldownEntry.duration : System.currentTimeMillis());
  }

  /**
   * Sets type-2 hotkeys for an id to the given count, with negative counts shown as 0.
   */
  public void updateSkillCharges(int paramInt1, int paramInt2)
  {
    if (this.hotkeys == null) return;

    for (Hotkey localHotkey : this.hotkeys) {
      if ((localHotkey != null) && (localHotkey.itemId == paramInt1) &&
        (localHotkey.type == 2)) {
        if (paramInt2 < 0) {
          paramInt2 = 0;
        }
        localHotkey.setCount(paramInt2);
      }
    }
  }

  /**
   * Parks a copy of the entry as waiting for a target, with the level in its count so the cached
   * entry is not changed. Any earlier pending entry is cleared first; then the skill text is shown
   * and the attack button is redrawn with this entry's icon.
   */
  public void selectEntry(CacheEntry paramCacheEntry, int paramInt)
  {
    hideDesc();

    if (paramCacheEntry == null) return;
    this.pendingEntry = paramCacheEntry.copy();
    this.pendingEntry.count = paramInt;

    SkillTable skillTable = AppContext.imageSource.tables.skillTable;
    if (skillTable == null) return;
    TextInfo localTextInfo = skillTable.lookup(paramCacheEntry.slot);

    if (this.nameView == null) return;
    this.nameView.setVisibility(0);
    this.nameView.setText(localTextInfo.text);

    if (this.titleView == null) return;
    this.titleView.setVisibility(0);

    refreshIcons();
  }

  /**
   * Posts the task that clears the open dialog.
   */
  public void dismissDialog()
  {
    ActivityHelper host = AppContext.activity;
    ClearDialogTask task = new ClearDialogTask(this);
    if (host == null) return;
    host.postToUi(task);
  }

  /**
   * Runs refreshEntry for every skill of the player, then the homunculus, then the mercenary; a
   * homunculus without a skill cache ends it before the mercenary.
   */
  public void refreshAll()
  {
    ActorState player = AppContext.session.player;
    if (player == null) return;
    EntryCache skills = player.entries;
    if (skills == null) return;
    for (CacheEntry localCacheEntry : skills.values()) {
      refreshEntry(localCacheEntry);
    }

    DecoderState homunculus = AppContext.session.player.homunculus;
    if (homunculus != null) {
      EntryCache homunculusSkills = homunculus.skills;
      if (homunculusSkills == null) return;
      for (CacheEntry localCacheEntry : homunculusSkills.values()) {
        refreshEntry(localCacheEntry);
      }
    }

    DecoderState mercenary = AppContext.session.player.mercenary;
    if (mercenary != null) {
      EntryCache mercenarySkills = mercenary.skills;
      if (mercenarySkills == null) return;
      for (CacheEntry localCacheEntry : mercenarySkills.values()) {
        refreshEntry(localCacheEntry);
      }
    }
  }
}
