/*
 * Drives the character-creation layout. The constructor finds its views, hides controls according
 * to the creation mode, preselects a gender, wires the listeners and sets the titles, then calls
 * updateLabels once. updateLabels takes a gender and an ImageKey from the radios or the player. It
 * writes the hair colour and hair style labels from the index and state fields, then hands the
 * holder, gender and key to an ImageLoadHolder run on GameContext.executor. refresh and apply just
 * rerun updateLabels, and getKey, getImageKey and currentKey all pick the ImageKey from the mode
 * and the race radio.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.motroline.andro.R;

public class ActionItem2 extends LayoutHolder2 {

	public SlotHolder slotHolder;
	/**
	 * Passed on to each of the four hair buttons' listeners when they are created.
	 */
	public final AnimationHelper animationHelper;

	public TextView createTitle;
	public ImageView characterImage;
    public Button hairColorLeft;
    public Button hairColorRight;
    public Button hairStyleLeft;
    public Button hairStyleRight;
    public TextView hairStyleText;
    public TextView hairColorText;

    public Button createButton;
    public EditText nameEdit;

    public SeekBar seekBar3;
    public SeekBar seekBar2;
    public SeekBar seekBar1;

    /**
     * Six labels looked up from textView1 to textView6; in new-create mode every one of them is
     * hidden.
     */
    public TextView[] textViews;

	/**
	 * Hair colour number printed after the colour label on each updateLabels call; starts at 0.
	 */
	public int index = 0;
    /**
     * Hair style number printed after the style label in the same way; starts at 1, so the first
     * style label ends in ": 1".
     */
    public int state = 1;

    public RadioButton maleRadio;
    public RadioButton femaleRadio;
    public RadioButton humanRadio;
    public RadioButton doramRadio;

    /**
     * Both race radios share raceListener and both gender radios share genderListener, so one
     * listener object sees changes from either button of its pair.
     */
    public CompoundButton.OnCheckedChangeListener raceListener = new RaceCheckListener(this);
    public CompoundButton.OnCheckedChangeListener genderListener = new GenderCheckListener(this);
    public View.OnClickListener createClickListener = new CreateClickListener(this);

	public ActionItem2(AnimationHelper animationHelper, SlotHolder slotHolder) {
		// The parent is built from the char_select_create layout and supplies root, which every
		// lookup below searches.
		super(R.layout.char_select_create);

        textViews=new TextView[6];

        this.animationHelper = animationHelper;
		this.slotHolder = slotHolder;
		this.createTitle = (TextView) root.findViewById(R.id.textview_createnewchar);
        this.characterImage = (ImageView) root.findViewById(R.id.imageview_character);
        this.hairColorLeft = (Button) root.findViewById(R.id.button_haircolor_left);
        this.hairColorRight = (Button) root.findViewById(R.id.button_haircolor_right);
        this.hairStyleLeft = (Button) root.findViewById(R.id.button_hairstyle_left);
        this.hairStyleRight = (Button) root.findViewById(R.id.button_hairstyle_right);
        this.hairStyleText = (TextView) root.findViewById(R.id.textview_hairstyle);
        this.hairColorText = (TextView) root.findViewById(R.id.textview_haircolor);
        this.createButton = (Button) root.findViewById(R.id.button_create);
        this.nameEdit = (EditText) root.findViewById(R.id.edittext_name);
        this.seekBar3 = (SeekBar) root.findViewById(R.id.seekBar3);
        this.seekBar2 = (SeekBar) root.findViewById(R.id.seekBar2);
        this.seekBar1 = (SeekBar) root.findViewById(R.id.seekBar1);

        this.textViews[0] = findTextView(R.id.textView1);
        this.textViews[1] = findTextView(R.id.textView2);
        this.textViews[2] = findTextView(R.id.textView3);
        this.textViews[3] = findTextView(R.id.textView4);
        this.textViews[4] = findTextView(R.id.textView5);
        this.textViews[5] = findTextView(R.id.textView6);

        this.maleRadio = (RadioButton) root.findViewById(R.id.radio_male);
        this.femaleRadio = (RadioButton) root.findViewById(R.id.radio_female);
        this.humanRadio = (RadioButton) root.findViewById(R.id.radio_racehuman);
        this.doramRadio = (RadioButton) root.findViewById(R.id.radio_racedoram);

        // In new-create mode the six text views and three seek bars are hidden while the gender
        // radios stay; otherwise all four radios are hidden.
        if (GameContext.config.newCreate) {
            for (TextView view: this.textViews) {
                view.setVisibility(View.INVISIBLE);
            }

            this.seekBar3.setVisibility(View.INVISIBLE);
            this.seekBar2.setVisibility(View.INVISIBLE);
            this.seekBar1.setVisibility(View.INVISIBLE);

            // The race radios stay visible only when the race config is makeable and
            // forceShowRaces is off; for example, makeable true with forceShowRaces true still
            // hides both.
            if (!GameContext.session.gameData.raceConfig.makeable || GameContext.config.forceShowRaces) {
                this.humanRadio.setVisibility(View.INVISIBLE);
                this.doramRadio.setVisibility(View.INVISIBLE);
            }
        } else {
            this.maleRadio.setVisibility(View.INVISIBLE);
            this.femaleRadio.setVisibility(View.INVISIBLE);
            this.humanRadio.setVisibility(View.INVISIBLE);
            this.doramRadio.setVisibility(View.INVISIBLE);
        }

		// Gender 2 preselects male and any other value preselects female. Both buttons are set, so
		// exactly one starts checked. This runs before the listeners are attached below, so it
		// does not fire genderListener.
		if (GameContext.player.gender == 2){
            this.maleRadio.setChecked(true);
            this.femaleRadio.setChecked(false);
		} else {
            this.femaleRadio.setChecked(true);
            this.maleRadio.setChecked(false);
		}

		// The character image starts blank.
		characterImage.setImageBitmap(null);

		// Every hair button gets its own listener holding this holder and the animation helper.
		hairColorLeft.setOnClickListener(new ClickHandler(this, animationHelper));
		hairColorRight.setOnClickListener(new HairColorRightListener(this, animationHelper));
		hairStyleLeft.setOnClickListener(new StatusClickListener(this, animationHelper));
		hairStyleRight.setOnClickListener(new ItemClickListener2(this, animationHelper));

		// If message 2369 is missing, the layout's own title text is kept.
		String title = GameContext.messages.getMessage(2369);
		if (title != null){
			createTitle.setText(title);
		}

		maleRadio.setOnCheckedChangeListener(genderListener);
		femaleRadio.setOnCheckedChangeListener(genderListener);

		maleRadio.setText(GameContext.session.gameData.stringTable.getString(1129));
		femaleRadio.setText(GameContext.session.gameData.stringTable.getString(1130));

        humanRadio.setOnCheckedChangeListener(raceListener);
        doramRadio.setOnCheckedChangeListener(raceListener);

        humanRadio.setText(GameContext.session.gameData.stringTable.getString(3017));
        doramRadio.setText(GameContext.session.gameData.stringTable.getString(3019));

        createButton.setOnClickListener(createClickListener);
		// Runs last, after the radios have their checked state, because updateLabels reads
		// maleRadio and doramRadio.
		updateLabels();
	}

	public TextView findTextView(int resource) {
	    return (TextView) root.findViewById(resource);
    }

	/**
	 * Rebuilds both hair labels and requests a fresh character image from the current radio and
	 * field values; refresh and apply both end here.
	 */
	public void updateLabels() {
        ImageKey race = currentKey();

        int gender;
        // In new-create mode the gender comes from the radios, using the same 2-for-male rule as
        // the constructor; otherwise it is the player's stored gender. If the male radio was never
        // found, the method returns before touching any label.
        if(GameContext.config.newCreate) {
            if(maleRadio == null) {
                Object o = new Object();
                new CompositeKey().equals(o);
                return;
            }
            if(maleRadio.isChecked()) {
                gender = 2;
            } else {
                gender = 1;
            }
        } else {
            gender = GameContext.player.gender;
        }

		StringBuilder colorBuilder = new StringBuilder();
		StringTable colorStrings = GameContext.session.gameData.stringTable;
		if (colorStrings == null) {
			new RangeTable().fail(4);
			return;
		}
		// The label is text 3348 with "Haircolor" as the second argument. With index 0, the view
		// gets that text, then ": ", then 0 appended by LabelHelper.
		String hairColorLabel = colorStrings.getString(3348, "Haircolor");
		if (colorBuilder == null) {
			new ColorCycler().fail((byte) 7, (byte) 3);
			return;
		}
		colorBuilder.append(hairColorLabel);
		if (colorBuilder == null) {
			new ScrollState().fail((byte) 3, (byte) 1);
			return;
		}
		// appends the index and shows the finished label in the view
		LabelHelper.appendAndShow(colorBuilder.append(": "), index, hairColorText);

		StringBuilder styleBuilder = new StringBuilder();
		StringTable styleStrings = GameContext.session.gameData.stringTable;
		if (styleStrings == null) {
			new BlockMixer().fail((byte) 5, (byte) 0);
			return;
		}
		String hairstyleLabel = styleStrings.getString(3347, "Hairstyle");
		if (styleBuilder == null) {
			new DebugDump().toString();
			return;
		}
		styleBuilder.append(hairstyleLabel);
		if (styleBuilder == null) {
			TileRecord record = new TileRecord();
			new RecordSink().fail(record, 6);
			return;
		}
		// The same pattern for the style label, using string 3347 and the state field.
		LabelHelper.appendAndShow(styleBuilder.append(": "), state, hairStyleText);

        // The holder, gender and race key go to an ImageLoadHolder run through
        // GameContext.executor, so the image work happens in the loader rather than in this
        // method.
        SerialExecutor exec = GameContext.executor;
        ImageLoadHolder loader = new ImageLoadHolder(this, gender, race);
        if(exec != null) {
            exec.execute(loader);
        } else {
            new DecoySixteen().fail(-5);
        }
	}

    /**
     * refresh and apply are both aliases for updateLabels.
     */
    public void refresh() {
        updateLabels();
    }

    public void apply() {
        updateLabels();
    }

    /**
     * getKey and getImageKey both return currentKey unchanged.
     */
    public ImageKey getKey() {
        return currentKey();
    }

    public ImageKey getImageKey() {
        return currentKey();
    }

    /**
     * Outside new-create mode the key is always NOVICE; inside it, a checked doram radio gives
     * SUMMONER and anything else gives NOVICE.
     */
    public ImageKey currentKey(){
	    if(!GameContext.config.newCreate){
	        return ImageKey.NOVICE;
        } else {
	        if (doramRadio.isChecked()) return ImageKey.SUMMONER;
	        else return ImageKey.NOVICE;
        }
    }
}
