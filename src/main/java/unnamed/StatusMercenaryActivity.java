/*
 * Shows the session's mercenary in a status panel. updateStatus reads the mercenary state and its
 * hero record, writes them into the text views and the two bars, and attaches the delete and skill
 * listeners. It then refreshes the mercenary's actor on the battle map. onShow and onHide switch
 * the hotkey bar's status icon between its second and first image.
 */
package unnamed;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.motroline.andro.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StatusMercenaryActivity extends DialogPanel {
	/**
	 * updateStatus writes the mercenary's str, agi, vit, intel, dex, luk, spirit and mind into
	 * hpValueText through lukText in that order, so these names do not match the stats they show.
	 */
	public TextView hpValueText;
	public TextView spValueText;
	public TextView strText;
	public TextView agiText;
	public TextView vitText;
	public TextView intText;
	public TextView dexText;
	public TextView lukText;
	public TextView levelText;
	/**
	 * spText shows SP as sp/maxSp and expText shows HP as hp/maxHp.
	 */
	public TextView spText;
	public TextView expText;
	/**
	 * intimacyText shows the hero's intimacy, birthText the fatigue, loyaltyText the skill value
	 * and dateText the timestamp.
	 */
	public TextView intimacyText;
	public TextView birthText;
	public TextView loyaltyText;
	public TextView dateText;
	public TextView nameText;

	public Button deleteButton;
	public Button skillButton;

	public ProgressBar hpBar;
	public ProgressBar spBar;

	/**
	 * Each view is looked up once in the inflated statusmercenary layout; an id missing from that
	 * layout leaves its field null.
	 */
	public StatusMercenaryActivity() {
		super(R.layout.statusmercenary);
		hpValueText = (TextView) root.findViewById(R.id.textView7);
		spValueText = (TextView) root.findViewById(R.id.textView8);
		strText = (TextView) root.findViewById(R.id.textView9);
		agiText = (TextView) root.findViewById(R.id.textView10);
		vitText = (TextView) root.findViewById(R.id.textView11);
		intText = (TextView) root.findViewById(R.id.textView12);
		dexText = (TextView) root.findViewById(R.id.textView15);
		lukText = (TextView) root.findViewById(R.id.textView16);
		levelText = (TextView) root.findViewById(R.id.textViewlvl);
		spText = (TextView) root.findViewById(R.id.textView20);
		expText = (TextView) root.findViewById(R.id.TextView02);
		intimacyText = (TextView) root.findViewById(R.id.textViewintimacy);
		birthText = (TextView) root.findViewById(R.id.textView27);
		loyaltyText = (TextView) root.findViewById(R.id.textView25);
		dateText = (TextView) root.findViewById(R.id.textView23);
		nameText = (TextView) root.findViewById(R.id.editText1);

		deleteButton = (Button) root.findViewById(R.id.buttondel);
		skillButton = (Button) root.findViewById(R.id.buttonskill);

		hpBar = (ProgressBar) root.findViewById(R.id.HPbar);
		spBar = (ProgressBar) root.findViewById(R.id.SPbar);
	}

	/**
	 * Does nothing unless a mercenary and its hero record both exist; each call replaces the
	 * button listeners with new ones.
	 */
	public void updateStatus() {
		DecoderState hym = AppContext.session.actorState.mercenary;
		HeroStatus hero = hym != null ? hym.hero : null;
		if (hym != null && hero != null) {
			TextView text = expText;
			StringBuilder hp = new StringBuilder();
			
			// With hp 450 the builder holds "450/" before maxHp and the target view are handed on.
			GameEnumTables.appendAndSetText(hp.append(hero.hp).append("/"), hero.maxHp, text);
			// The layout's SPbar stands beside the HP text and its HPbar beside the SP text.
			spBar.setMax(hero.maxHp);
			// The bar's maximum is set before its progress, so the progress is measured against
			// the current maxHp.
			spBar.setProgress(hero.hp);
			text = spText;
			hp = new StringBuilder();
			GameEnumTables.appendAndSetText(hp.append(hero.sp).append("/"), hero.maxSp, text);
			hpBar.setMax(hero.maxSp);
			hpBar.setProgress(hero.sp);
			
			hpValueText.setText(String.valueOf(hym.str));
			spValueText.setText(String.valueOf(hym.agi));
			strText.setText(String.valueOf(hym.vit));
			agiText.setText(String.valueOf(hym.intel));
			vitText.setText(String.valueOf(hym.dex));
			intText.setText(String.valueOf(hym.luk));
			dexText.setText(String.valueOf(hym.spirit));
			lukText.setText(String.valueOf(hym.mind));
			levelText.setText(String.valueOf(hero.level));
			loyaltyText.setText(String.valueOf(hym.skill));
			
			intimacyText.setText(String.valueOf(hero.intimacy));
			birthText.setText(String.valueOf(hym.fatigue));
			// The timestamp counts seconds; the cast to long comes before multiplying by 1000, so
			// the millisecond value cannot overflow int. It is formatted in the device's default
			// time zone.
			dateText.setText(String.valueOf(new SimpleDateFormat("MM/dd HH:mm").format(new Date((long)hym.timestamp * 1000))));
			nameText.setText(hero.name);
			deleteButton.setOnClickListener(new InfoClickListener(this));
			skillButton.setOnClickListener(new SkillClickListener(this));
			
			BattleView bv = AppContext.battleView;
			// findActor returns null when the unit is not on the map view, and then the actor
			// update is skipped.
			MapActorView actor = bv.findActor(hero.unitId);
			if (actor != null) {
				actor.bindHero(hero);
				actor.updateHero(hero);
			}		
		}
	}

	@Override
	public void onHide() {
		// Hiding restores the first status icon.
		AppContext.activity.hotkeyBar.getStatusView().setImageBitmap(AppContext.activity.hotkeyBar.statusIcons[0]);
	}

	@Override
	public void onShow() {
		// Showing selects the second status icon.
		AppContext.activity.hotkeyBar.getStatusView().setImageBitmap(AppContext.activity.hotkeyBar.statusIcons[1]);
	}
}
