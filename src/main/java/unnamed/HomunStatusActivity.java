/*
 * Fills a homun status dialog panel from the session player's decoder and its hero. The
 * constructor builds the panel from the statushomun layout through DialogPanel and caches each
 * view. update then writes stats, level, experience, HP, SP and hunger text and bars, and locks or
 * unlocks the name field by decoder state. It also attaches the click listeners and hands the hero
 * to the battle view's actor in the hero's slot. onShow and onHide switch the hotkey bar's status
 * icon between its second and first bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.motroline.andro.R;

/**
 * Dialog panel for a homun's status; update copies the current decoder and hero values into
 * the views.
 */
public class HomunStatusActivity extends DialogPanel {

    public TextView statText1;
    public TextView statText2;
    public TextView statText3;
    public TextView statText4;
    public TextView statText5;
    public TextView statText6;
    public TextView statText7;
    public TextView statText8;
    public TextView levelText;
    public TextView statText9;
    public TextView statText10;
    public TextView statText11;
    public TextView statText12;
    public TextView intimacyText;
    public EditText nameEdit;
    public Button   renameButton;
    public Button   deleteButton;
    public Button   skillButton;
    public Button   feedButton;
    public ProgressBar hpBar;
    public ProgressBar spBar;
    public ProgressBar hungerBar;

    /**
     * Every view is looked up once from the statushomun layout, and update uses these
     * fields directly.
     */
    public HomunStatusActivity() {
        // rootView is used right after this call, so the superclass must have set it up from this
        // layout before any lookup runs.
        super(R.layout.statushomun);
        statText1 = (TextView) rootView.findViewById(R.id.textView7);
        statText2 = (TextView) rootView.findViewById(R.id.textView8);
        statText3 = (TextView) rootView.findViewById(R.id.textView9);
        statText4 = (TextView) rootView.findViewById(R.id.textView10);
        statText5 = (TextView) rootView.findViewById(R.id.textView11);
        statText6 = (TextView) rootView.findViewById(R.id.textView12);
        statText7 = (TextView) rootView.findViewById(R.id.textView15);
        statText8 = (TextView) rootView.findViewById(R.id.textView16);
        levelText = (TextView) rootView.findViewById(R.id.textViewlvl);
        statText9 = (TextView) rootView.findViewById(R.id.textView20);
        statText10 = (TextView) rootView.findViewById(R.id.TextView02);
        statText11 = (TextView) rootView.findViewById(R.id.textView25);
        statText12 = (TextView) rootView.findViewById(R.id.TextView04);
        intimacyText = (TextView) rootView.findViewById(R.id.textViewintimacy);
        nameEdit = (EditText) rootView.findViewById(R.id.editText1);
        renameButton = (Button) rootView.findViewById(R.id.buttonrename);
        deleteButton = (Button) rootView.findViewById(R.id.buttondel);
        skillButton = (Button) rootView.findViewById(R.id.buttonskill);
        feedButton = (Button) rootView.findViewById(R.id.buttonfeed);
		
		hpBar = (ProgressBar) rootView.findViewById(R.id.HPbar);
		spBar =(ProgressBar)rootView.findViewById(R.id.SPbar);
		hungerBar =(ProgressBar)rootView.findViewById(R.id.Hungerbar);
		ProgressBar expBar =(ProgressBar)rootView.findViewById(R.id.EXPbar);
    }

    public void update() {
        DecoderState2 decoder = AppContext.session.player.decoder;
        // Checking decoder first means a missing decoder yields a null hero instead of an
        // exception, and update then leaves every view as it was.
        HeroStatus hero = decoder == null ? null : decoder.hero;
		
        if (decoder == null || hero == null)
            return;   // if status is not acquired yet.
            
        statText1.setText(String.valueOf(decoder.stat1)); 
        statText2.setText(String.valueOf(decoder.stat2));
        statText3.setText(String.valueOf(decoder.stat3));
        statText4.setText(String.valueOf(decoder.stat4));
        statText5.setText(String.valueOf(decoder.stat5));
        statText6.setText(String.valueOf(decoder.stat6));
        statText7.setText(String.valueOf(decoder.stat7));
        statText8.setText(String.valueOf(decoder.stat8));
        levelText.setText(String.valueOf(hero.level));


		// Each call builds the current value plus a slash as a prefix, then passes the maximum and
		// the target view to appendAndSetText. statText11 takes experience, statText10 HP and
		// statText9 SP.
		GameEnumTables.appendAndSetText(new StringBuilder().append(decoder.exp).append("/"),decoder.maxExp, statText11);
		GameEnumTables.appendAndSetText(new StringBuilder().append(hero.hp).append("/"),hero.maxHp, statText10);
		// The layout's SPbar stands beside the HP text and its HPbar beside the SP text.
		spBar.setMax(hero.maxHp);
		spBar.setProgress(hero.hp);
		GameEnumTables.appendAndSetText(new StringBuilder().append(hero.sp).append("/"),hero.maxSp, statText9);
		hpBar.setMax(hero.maxSp);
		hpBar.setProgress(hero.sp);
		// Hunger is shown against a fixed maximum of 100, so a hunger of 40 fills the bar to 40
		// percent, while statText12 shows the raw number.
		hungerBar.setMax(100);
		hungerBar.setProgress(hero.hunger);
		statText12.setText(String.valueOf(hero.hunger));
		HotkeyBar hotkeys = AppContext.ui.hotkeys;
		// The intimacy view gets the text HotkeyBar derives from the hero's skillId, not a decoder
		// field.
		intimacyText.setText(hotkeys.getSkillGradeText(hero.skillId));
       
        // State 1 locks the name: hide rename and make the name field read-only.
        if (decoder.state== 1){
            // INVISIBLE keeps the button's layout space, so neighbouring views don't shift when
            // the lock toggles.
            renameButton.setVisibility(View.INVISIBLE);
            // disable the name edit box
            nameEdit.setEnabled(false);
            nameEdit.setInputType(0x00080000);  // TYPE_TEXT_FLAG_NO_SUGGESTIONS
            nameEdit.setTextColor(Color.WHITE);
        } else {
            renameButton.setVisibility(View.VISIBLE);
            nameEdit.setEnabled(true);
        }
        // The name is rewritten on every update, so any text typed but not yet submitted is
        // replaced.
        nameEdit.setText(hero.name);

        //
        // Connect specified buttons to actions.
	    //
		if (skillButton.getVisibility() != View.INVISIBLE){
			// The rename listener is attached only while skillButton is not INVISIBLE. Otherwise
			// renameButton keeps whatever listener it had before.
			renameButton.setOnClickListener(new RenameClickListener(this));
		}
        // Each update creates new listener objects, each holding this panel and replacing the
        // previous listener on its button.
        deleteButton.setOnClickListener(new DeleteClickListener(this));
		skillButton.setOnClickListener(new ActionClickListener(this));
		feedButton.setOnClickListener(new MenuClickListener(this));

		
		//
		// Pass the status on to the matching actor, if any.
		//

		BattleView battleView = AppContext.battle;
		// The hero's slot selects the actor. With no actor there, update ends after the dialog
		// views are already filled.
		int slot = hero.slot;
		MapActorView actor = battleView.getActor(slot);
		if (actor == null)
			return;
		// The actor receives the same hero three times, through bind, update and refresh, in that
		// order.
		actor.bind(hero);
		actor.update(hero);
		actor.refresh(hero);		
	}

	//
	// Show the first or second icon frame.
	//
	@Override
	public void onHide() {
		HotkeyBar hotkeys = AppContext.ui.hotkeys;
		ImageView icon = hotkeys.getStatusView();
		Bitmap iconBitmap = AppContext.ui.hotkeys.statusIcons[0];
		icon.setImageBitmap(iconBitmap);
	}

	@Override
	public void onShow() {
		HotkeyBar hotkeys = AppContext.ui.hotkeys;
		ImageView icon = hotkeys.getStatusView();
		Bitmap iconBitmap = AppContext.ui.hotkeys.statusIcons[1];
		icon.setImageBitmap(iconBitmap);
	}
}
