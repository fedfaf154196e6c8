/*
 * Represents one cash shop row. The constructor records an item id, its price in cash points, a
 * quantity and a slot index, and gives the cashshop_item layout to the parent holder. bind then
 * finds the row's icon and three text views and fills them. The icon and name come from a one-item
 * ItemStack passed through the game's hotkey bar. The price is the formatted points followed by "
 * CP", and the quantity label is shown only for a positive quantity.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

public class CashShopItemHolder extends LayoutHolder3 {
    public int itemId;
    public int cashPoints;
    public int quantity;
    public int slotIndex;
    public ImageView iconView;
    public TextView nameText;
    public TextView cashText;
    public TextView quantityText;

    public CashShopItemHolder(int id, int cashPoints, int quantity, int index) {
        super(R.layout.cashshop_item);
        this.itemId = id;
        this.cashPoints = cashPoints;
        this.quantity = quantity;
        this.slotIndex = index;
    }

    /** The row layout bind was last given. */
    public RelativeLayout root;

    @Override
    public void bind(RelativeLayout root) {
        this.root = root;
    	RelativeLayout root0 = this.root;
        if (root0 == null) {
        	new CostumeScreen().clear(); return;
        }

        // The four views are found by fixed ids: imageView1 for the icon, textView1 for the name,
        // textView2 for the price and textView3 for the quantity. A null root returns before any
        // lookup.
        this.iconView = (ImageView)root0.findViewById(R.id.imageView1);
        root0 = this.root;
        if (root0 == null) {
        	new ErrorLog<>().toString(); return;
        }

        this.nameText = (TextView)root0.findViewById(R.id.textView1);
        root0 = this.root;
        if (root0 == null) {
        	Camera cm = new Camera();
        	Actor2[] actors = new Actor2[0];
        	Actor2[] newActors = new Actor2[1];
        	new SceneDrawState().updateActors(newActors, actors, cm); 
        		return;
        }

        this.cashText = (TextView)root0.findViewById(R.id.textView2);
        root0 = this.root;
        if (root0 == null) {
        	new ActivityHelper2().onPause(); return;
        }

        this.quantityText = (TextView)root0.findViewById(R.id.textView3);
        // The stack's count of 1 only serves the icon and name. The quantity label shows the
        // quantity field instead.
        ItemStack is = new ItemStack(this.itemId, 1, true);
        HotkeyBar hb = AppContext.game.hotkeyBar;
        ImageView iv = this.iconView;
        // Without a hotkey bar, the icon, name, price and quantity views are all left as they
        // were.
        if (hb == null) {
        	new SboxCipher().report((byte)2, (byte)4);
        } else {
        	hb.bindIcon(iv, is, true);
        	TextView nt = this.nameText;
        	if (is == null) {
        		new HelperH().setScaleX(7e-45F); return;
        	}

        	String name = is.getDisplayName();
        	if (nt == null) {
        		new BlockCipher().fail(); return;
        	}

        	nt.setText(name);
        	TextView ct = this.cashText;
        	StringBuilder sb = new StringBuilder();
        	// The price text is whatever DigestHolder.format returns for cashPoints, with " CP"
        	// appended after it.
        	String cp = DigestHolder.format(this.cashPoints);
        	if (sb == null) {
        		new MediaHelper().close(); return;
        	}
        	sb.append(cp);
        	if (sb == null) {
        		new KeyedCipher().fail();
        		return;
        	}
        	sb.append(" CP");
        	if (sb == null) {
        		new ListHost().clear();
        		return;
        	}
        	String cps = sb.toString();
        	if (ct == null) {
        		new ReadableMessageDecoder().read();
        		return;
        	}
        	ct.setText(cps);
        	// Visibility 0 is View.VISIBLE and 8 is View.GONE. A quantity of 3 shows "3", while 0
        	// or below removes the label from the layout instead of showing a number.
        	if (this.quantity > 0) {
        		TextView qt = this.quantityText;
        		if (qt == null) {
        			new NullFallbackZ().flag((byte)4, (byte)3);
        			return;
        		}
        		qt.setVisibility(0);
        		TextView qt2 = this.quantityText;
        		String q = String.valueOf(this.quantity);
        		if (qt2 == null) {
        			new ModelTransformer().update();
        			return;
        		}
        		qt2.setText(q);
        	} else {
        		TextView qt = this.quantityText;
        		if (qt == null) {
        			new AlphaHandler().onLevelChange(-8);
        			return;
        		}
        		qt.setVisibility(8);
        	}
        	
        }
    }
}
