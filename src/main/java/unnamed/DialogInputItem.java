/*
 * Holds the state of one text-input entry in a dialog: its default text, its views and buttons,
 * and listeners that are each built with a reference back to this item.
 */
package unnamed;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

public class DialogInputItem {

	public String defaultText;

	public RelativeLayout layout;

	public EditText editText;

	public Button okButton;

	public Button clearButton;

	public Button deleteButton;

	public Button cancelButton;

	public final ItemLookup lookup;

	public View.OnClickListener okClickListener;

	public View.OnClickListener cancelClickListener;

	public TextWatcher textWatcher;

	public DialogInputItem(ItemLookup lookup,String defaultText){
		this.lookup = lookup;
		this.textWatcher = new InputTextWatcher(this);
		this.okClickListener = new ItemClickListener6(this);
		this.cancelClickListener = new ConfirmClickListener4(this);
		this.defaultText = defaultText;
	}

	/**
	 * Compares by identity, not equals, and returns -1 when the item is not in the lookup's list.
	 */
	public int indexInList(){
		for(int i = 0;i < this.lookup.items.size();i++)
			if(this.lookup.items.get(i) == this) return i;
		return -1;
	}

	public String getInputText(){
		// Falls back to defaultText until editText is assigned; an empty result becomes null, so
		// "" gives null and "a" gives "a".
		String text = this.editText != null ? this.editText.getText().toString() : this.defaultText;
		return text != null && text.length() >= 1 ? text : null;
	}
}
