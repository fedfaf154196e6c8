package unnamed;

/**
 * The equipment window under the name the equip replies, the item lists and its Equipment button
 * read it by. It shows the worn equipment, or the worn costumes while costumeMode is set; each
 * change of a worn location brings the list up to date.
 */
public class CostumeScreen extends EquipmentScreen {
    /**
     * The window's switch buttons and title, and whether it shows the costumes (else the equipment).
     * equipButton, shown with the equipment, turns to the costumes; costumeButton, shown with the
     * costumes, turns back (EquipClickListener).
     */
    public android.widget.Button costumeButton, equipButton;
    public android.widget.TextView titleText;

    public CostumeScreen() {
        this.titleText = this.title;
        android.view.ViewGroup bar = (android.view.ViewGroup) this.title.getParent();
        this.costumeButton = new android.widget.Button(this.view.getContext());
        this.costumeButton.setText("Equipment");
        this.costumeButton.setVisibility(android.view.View.INVISIBLE);
        this.costumeButton.setOnClickListener(new EquipClickListener(this));
        this.equipButton = new android.widget.Button(this.view.getContext());
        this.equipButton.setText("Costume");
        this.equipButton.setOnClickListener(v -> {
            this.equipButton.setVisibility(android.view.View.INVISIBLE);
            this.costumeButton.setVisibility(android.view.View.VISIBLE);
            this.titleText.setText("Costume");
            this.costumeMode = true;
            this.refresh();
        });
        bar.addView(this.equipButton, 1);
        bar.addView(this.costumeButton, 1);
    }

    public void apply(ItemType p0, ItemStack p1, int p2) {
        this.refresh();
    }

    public void equip(ItemType p0, ItemStack p1, int p2) {
        this.refresh();
    }

    public void redraw() {
        this.refresh();
    }

    public void refreshCostumes() {
        this.refresh();
    }

    public void check() {
    }

    public void detach() {
    }

    public void fail() {
    }

    public void handle() {
    }

    public void reject() {
    }

    public void report() {
    }

    public void run() {
    }

    public void wipe() {
    }
}
