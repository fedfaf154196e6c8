package unnamed;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.motroline.andro.R;

import java.util.Arrays;

/**
 * Grid page listing inventory items. The mode picks what a short click does and which entries the
 * action menu offers.
 */
public class InventoryGridPage extends LayoutHolder2 {

    public GridView gridView;
    public int mode;

    /** Обработчик короткого нажатия на предмет инвентаря **/
    public AdapterView.OnItemClickListener aOnItemClickListener = new ItemClickForwarder(this);

    /** Обработчик длинного нажатия на предмет инвентаря **/
    public AdapterView.OnItemLongClickListener aOnItemLongClickListener = new ItemLongClickListener(this);


    /** действие с предметом по короткому нажатию **/
    public void handleItemClick(int pos) {
        // A short click is handled in this order: storage open first, then cart open, then the
        // default action for the mode. Only one action runs per click.
        if (gridView == null) {
            new NullFallbackZ().report((byte) 4, (byte) 1);
            return;
        }
        // элемент с информацией о предмете по которому произведено нажатие
        InventoryItemView alib = (InventoryItemView) gridView.getAdapter().getItem(pos);
        // Окно склада
        DialogPanel div = AppContext.currentActivity.screens.storage;
        if (div == null) {
            new ActivityHelper2().onResume();
            return;
        }
        // если окно склада открыто, то перемещаем предмет на склад
        if (div.isOpen()) {
            final ItemAction action = ItemAction.FROM_INVENTORY_TO_STORAGE;            // указываем действие
            if (alib == null) {
                new ByteTableCipher().report((byte) 7, (byte) 0);
                return;
            }
            alib.performAction(action, -1);                                                // выполнение действия
        } else {
            // проверка на открытость окна корзины
            DialogPanel cart = AppContext.currentActivity.screens.vendingScreen;
            if (cart == null) {
                new PanelStateSaver().onSaveInstanceState(new Bundle());
                return;
            }
            if (cart.isOpen()) {
                // при установленном флаге fromCart добавление недоступно
                ActivityHelper activity = AppContext.currentActivity;
                boolean fromCart = activity.screens.vendingScreen.sellMode;
                // While the cart is in the fromCart state, a short click only shows a toast and
                // changes nothing.
                if (fromCart) {
                    // The value 1 is the duration argument, equal to Toast.LENGTH_LONG.
                    Toast toast = Toast.makeText(activity, "Can add to vending list only from Cart", 1);
                    if (toast == null) {
                        (new NullGuardStub2<String>()).clone();
                        return;
                    }
                    toast.show();
                } else {
                    // добавление в корзину
                    activity.screens.vendingScreen.addItem(alib, -1, -1);
                }
            } else {
                // нажатие по предмету в обычном окне инвентаря
                ItemAction itemAction;
                // Kind 0 uses or inserts the item and kind 1 equips it. Any other kind opens the
                // full action menu instead of acting directly.
                int kind = ActionTable.kindFor(this.mode);
                if (kind != 0) {
                    if (kind != 1) { // проверка режима
                        if (this == null) {
                            new BodyHolder2().report((byte) 4, (byte) 0);
                            return;
                        }
                        this.showItemMenu(pos);
                        return;
                    }
                    itemAction = ItemAction.EQUIP;
                } else {
                    // нажатие на карту используется карта или всталяется
                    if (alib.slot.category == 7) {
                        // itemType 7 is a card, so it is inserted rather than used.
                        itemAction = ItemAction.INSERTCARD;
                    } else {
                        itemAction = ItemAction.USE;
                        if (alib == null) {
                            new MapActorView().clearEmote();
                            return;
                        }
                    }
                }
                alib.performAction(itemAction, -1);
            }
        }
    }

    /**
     * The listeners come from field initializers, so they already exist when they are attached
     * below.
     */
    @Deprecated
    public InventoryGridPage(int inflateId, int mode) {
        super(inflateId);
        // Помещение нового макета в Grid окна
        this.mode = mode;
        // rootView must contain gridView1. Otherwise findViewById returns null and setAdapter
        // throws.
        this.gridView = this.rootView.findViewById(R.id.gridView1);
        // The adapter gets the same mode, so the grid contents and the click behaviour follow one
        // value.
        this.gridView.setAdapter(new InventoryAdapter(this.mode));
        this.gridView.setOnItemClickListener(this.aOnItemClickListener);
        this.gridView.setOnItemLongClickListener(this.aOnItemLongClickListener);
    }


    /** A page of the plain inventory, as the packet handlers make one when they have none. */
    public InventoryGridPage() {
        this(R.layout.inventory_pager_item, 1);
    }

    /** The grid is filled again from the actor's items, for this page's mode. */
    public void refresh() {
        this.gridView.setAdapter(new InventoryAdapter(this.mode));
    }

    /** Redraws the page if it shows that tab (mode). */
    public void refreshTab(int tab) {
        if (tab == this.mode) {
            refresh();
        }
    }

    /** Redraws the page after the item at that inventory index changed. */
    public void refreshItem(int index) {
        refresh();
    }

    /** Scrolls the grid to the item at that position. */
    public void scrollTo(int position) {
        this.gridView.setSelection(position);
    }

    /** Empties the grid. */
    public void clear() {
        this.gridView.setAdapter(null);
    }

    public void dispose() {
        clear();
    }

    /** A long press: the item's action menu. */
    public void select(int pos) {
        showItemMenu(pos);
    }

    /** showItemMenu and handleItemClick under the names other windows call them by. */
    public void showActionsFor(int pos) {
        showItemMenu(pos);
    }

    public void onItemClick(int pos) {
        handleItemClick(pos);
    }

    /** Показ меню действий с предметом получаем все возможные варианты действий, а потом формируем меню исключая ошибочные **/
    public void showItemMenu(int pos) {
        // Берем view с информацией о предмете инвентаря
        if (gridView == null) {
            new ComponentActivity()._̭̿̐();
            return;
        }
        InventoryItemView item = (InventoryItemView) gridView.getAdapter().getItem(pos);
        // создаем массив всех возможных действий
        ItemAction[] actions = new ItemAction[ItemAction.values().length];
        int first = 0;
        int count = first;
        // показ действий инвентаря
        switch (ActionTable.kindFor(this.mode)) {
            // обычное окно инвентаря
            case 0:
                // нажатие на карту используется или вставляется
                if (item.slot.category == 7) {
                    actions[first] = ItemAction.INSERTCARD;
                } else {
                    actions[first] = ItemAction.USE;
                }
                count = first + 1;
                break;
            // окно эквипировки
            case 1:
                actions[first] = ItemAction.EQUIP;
                count = first + 1;
                break;
            // Other kinds get no primary action, so the menu starts with the optional entries.
            default:
        }
        // в режимах 1 и 2 доступна горячая клавиша
        int next;
        // HOTKEY goes right after the primary action, or first when there is none.
        if (this.mode == 1 || this.mode == 2) {
            next = count + 1;
            actions[count] = ItemAction.HOTKEY;
            count = next;
        }

        // проверка активности окна корзины
        DialogPanel div1 = AppContext.currentActivity.screens.vendingScreen;
        if (div1 == null) {
            new CacheOwner().release();
            return;
        }
        // Mode 4 is the vending view. With the cart open it offers the vending list. Other modes
        // offer the autobuy list unless the cart is in the fromCart state.
        if (div1.isOpen() && this.mode == 4) {
            // если окно корзины открыто и показываем окно вендинга, то добавление предмета в список вендинга
            actions[count++] = ItemAction.ADD_TO_VENDING_LIST;
        }
        // проверка активности окна корзины
        DialogPanel string = AppContext.currentActivity.screens.vendingScreen;
        if (string == null) {
            new ActivityHelper2().onActivityCreated(new Bundle());
            return;
        }
        if (string.isOpen() && this.mode != 4 && !AppContext.currentActivity.screens.vendingScreen.sellMode) {
            // если окно корзины открыто и показываем окно не вендинга, то добавление предмета в автозакуп
                actions[count++] = ItemAction.ADD_TO_AUTOBUY_LIST;
        }
        PlayerUnit vezam = AppContext.session.playerUnit;
        if (vezam == null) {
            new ColorHelper().check();
            return;
        }
        // The cart transfer entry appears only while the player pulls a cart. Its direction
        // depends on whether this is the vending view.
        if (vezam.isReady()) {
            if (this.mode == 4) {
                // если окно вендинга, то из корзины в инвентарь
                actions[count++] = ItemAction.FROM_CART_TO_INVENTORY;
            } else {
                // если окно не вендинга, то из инвентаря в корзину
                actions[count++] = ItemAction.FROM_INVENTORY_TO_CART;
            }
        }
        // проверка хранилища
        DialogPanel modData = AppContext.currentActivity.screens.storage;
        if (modData == null) {
            new IntRecord().isVariable();
            return;
        }
        if (modData.isOpen()) {
            // если склад активен то из инвентаря в хранилище
            actions[count++] = ItemAction.FROM_INVENTORY_TO_STORAGE;
        }
        // проверка активности окна обмена
        DialogPanel box = AppContext.currentActivity.screens.tradeActivity;
        if (box == null) {
            new ChatRoomActivity().close();
            return;
        }
        if (box.isOpen()) {
            // если окно открыто, то добавление предмета в обмен
            actions[count++] = ItemAction.FROM_INVENTORY_TO_TRADE;
        }
        // действия предмета
        actions[count++] = ItemAction.DROP;
        actions[count++] = ItemAction.VIEW;
        // формирование массива всех возможных действий
        ItemAction[] aItemAction = Arrays.copyOf(actions, count);
        // если предмет пустой
        if (item == null) {
            new StatusMercenaryActivity().show();
            return;
        }
        // показ действий предмета
        item.showActionDialog(aItemAction);
    }
}
