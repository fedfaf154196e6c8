package unnamed;

import android.widget.TextView;

import com.motroline.andro.R;

/**
 * The item information window: shows the full name of the chosen item stack (enhancement,
 * element, cards and slots) as the item table gives it.
 */
public class Initializer extends DialogPanel {
    public ItemStack item;

    public Initializer() {
        super(R.layout.sc_desc);
    }

    /** Chooses the stack to show and brings the text up to date. */
    public void setItem(ItemStack item) {
        this.item = item;
        this.update();
    }

    public void apply(ItemStack item) {
        this.setItem(item);
    }

    public void prepare(ItemStack item) {
        this.setItem(item);
    }

    @Override
    public void update() {
        if (this.item != null)
            ((TextView) this.view).setText(this.item.describe(AppContext.resources.itemRepository));
    }

    public void start() {
        this.show();
    }

    public void init() {
        this.update();
    }
}
