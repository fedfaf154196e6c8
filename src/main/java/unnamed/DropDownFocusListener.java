/*
 * Opens the auto-complete suggestion list of the owning MessageView's input field whenever a
 * watched view gains focus; losing focus does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

import java.util.Objects;

public final class DropDownFocusListener
    implements View.OnFocusChangeListener
{
    
    // Constructors
    public DropDownFocusListener(MessageView messageview)
    {
        super();
        
        this.owner = messageview;
    }
    
    @Override
    public final void onFocusChange(View view, boolean flag)
    {
        // The owner must be non-null: a null owner throws NullPointerException before the focus
        // flag is read.
        MessageView messageview = (MessageView)Objects.requireNonNull(this.owner);
        
        if(flag)
        {
            AutoCompleteTextView input = messageview.input;
            
            if(input == null)
            {
                new ActivityHelper().onDestroy();
            } else
            {
                input.showDropDown();
            }
        }
    }
    
    // Members
    
    public final MessageView owner;
}
