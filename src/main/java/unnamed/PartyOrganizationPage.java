/*
 * Page inflated from the party_organization layout and laid over the HUD. The constructor finds
 * the views, wires three pairs of radio buttons to three change listeners and wires the button to
 * a submit listener. show adds the view to the HUD root and pushes this page on the dialog stack.
 * update does the reverse: it detaches the view and removes every stack entry for this page. After
 * that it sets the option view to the first option icon, whether or not the page was showing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.Stack;

public class PartyOrganizationPage extends ViewUpdater {

    public ScrollView pageView;
    public EditText nameInput;
    public RadioButton radio1;
    public RadioButton radio2;
    public RadioButton radio3;
    public RadioButton radio4;
    public RadioButton radio5;
    public RadioButton radio6;
    public Button submitButton;
    /**
     * Three values that start at 1; each listener below is given this page.
     */
    public int selection1 = 1;
    public int selection2 = 1;
    public int selection3 = 1;
    /**
     * Fields are set up before the constructor body runs, so these listeners already exist when
     * the radios are wired.
     */
    public CompoundButton.OnCheckedChangeListener radioListener1 = new RadioCheckListener(this);
    public CompoundButton.OnCheckedChangeListener radioListener2 = new RadioGroupListener(this);
    public CompoundButton.OnCheckedChangeListener radioListener3 = new RadioGroupListener2(this);
    public View.OnClickListener clickListener = new NameSubmitListener(this);

    @Override
    public final void update(){
        if(pageView == null){
            (new AlphaHandler()).setDither(false);
            return;
        }
        // Only a page that is attached is detached and taken off the stack; otherwise only the
        // icon reset runs.
        if(pageView.getParent() != null){
            RelativeLayout hudContainer = GameContext.ui.hud.rootLayout;
            if(hudContainer == null){
                Object[]arrData = new Object[5];
                (new ErrorLog<>()).toArray(arrData);
                return;
            }
            hudContainer.removeView(pageView);
            Stack<ViewUpdater> stack;
            // Stack.remove drops one match per call, so looping until it returns false clears
            // every entry for this page, duplicates included.
            do{
                stack = GameContext.ui.hud.dialogStack;
                if(stack == null){
                    new GameContext().serverTick();
                    return;
                }
            }while(stack.remove(this));
        }
        if(GameContext.ui.hud == null){
            new MessageView().refresh();
            return;
        }
        // The option view gets the first option icon back whenever update runs.
        ImageView icon = GameContext.ui.hud.getOptionView();
        Bitmap bitmap = GameContext.ui.hud.optionIcons[0];
        if(icon == null){
            int[] arrData = {0,0,0,0};
            new ConstantHelper().onStateChange(arrData);
            return;
        }
        icon.setImageBitmap(bitmap);
     }

    public PartyOrganizationPage(){
        // Inflates the layout once per page; the three text views are looked up but not kept.
        pageView = (ScrollView) ViewFactory.inflate(GameContext.ui,R.layout.party_organization);
        nameInput = (EditText) pageView.findViewById(R.id.editText1);
        TextView textView1 = (TextView) pageView.findViewById(R.id.textView1);
        radio1 = (RadioButton) pageView.findViewById(R.id.radioButton1);
        radio2 = (RadioButton) pageView.findViewById(R.id.radioButton2);
        TextView textView2 = (TextView) pageView.findViewById(R.id.textView2);
        radio3 = (RadioButton) pageView.findViewById(R.id.radioButton3);
        radio4 = (RadioButton) pageView.findViewById(R.id.radioButton4);
        TextView textView3 = (TextView) pageView.findViewById(R.id.textView3);
        radio5 = (RadioButton) pageView.findViewById(R.id.radioButton5);
        radio6 = (RadioButton) pageView.findViewById(R.id.radioButton6);
        submitButton = (Button) pageView.findViewById(R.id.button1);
        // Each listener covers one pair of radio buttons: 1 and 2, 3 and 4, then 5 and 6.
        radio1.setOnCheckedChangeListener(radioListener1);
        radio2.setOnCheckedChangeListener(radioListener1);
        radio4.setOnCheckedChangeListener(radioListener2);
        radio3.setOnCheckedChangeListener(radioListener2);
        radio5.setOnCheckedChangeListener(radioListener3);
        radio6.setOnCheckedChangeListener(radioListener3);
        submitButton.setOnClickListener(clickListener);
    }

    /** Lays the page over the game screen, on the back stack until update takes it away. */
    @Override
    public void show(){
        // The parent check keeps a second show from adding the view or a stack entry twice.
        if(pageView.getParent() == null){
            GameContext.ui.hud.rootLayout.addView(pageView);
            GameContext.ui.hud.dialogStack.push(this);
        }
    }
}
