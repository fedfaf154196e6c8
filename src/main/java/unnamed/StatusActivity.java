/*
 * Shows a status dialog panel for the player's actor, with stat labels, six upgrade buttons and
 * their material costs. The constructor inflates the status layout through the superclass and
 * attaches one shared click listener to all six buttons. onShow swaps the main UI's status icon to
 * its second image, puts a RelativeLayout rule below button1 on the root view and fills the
 * labels. update refills them, and onHide puts the first icon back. All values are read from
 * GameContext.session.player at call time, so the labels show the state from the last show or
 * update.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.graphics.drawable.IconCompat;
import androidx.startup.InitializationProvider;

import com.motroline.andro.R;

public class StatusActivity extends DialogPanel {

        /**
         * One listener instance, created with this panel, is installed on all six buttons by the
         * constructor.
         */
        public View.OnClickListener clickListener = new StatClickListener(this);
        /**
         * Field initializers run after the superclass constructor returns, so rootView must
         * already hold the inflated status layout by then; an id missing from the layout leaves
         * its field null.
         */
        public TextView textView7 = (TextView) rootView.findViewById(R.id.textView7);
        public TextView textView8 = (TextView) rootView.findViewById(R.id.textView8);
        public TextView textView9 = (TextView) rootView.findViewById(R.id.textView9);
        public TextView textView10 = (TextView) rootView.findViewById(R.id.textView10);
        public TextView textView11 = (TextView) rootView.findViewById(R.id.textView11);
        public TextView textView12 = (TextView) rootView.findViewById(R.id.textView12);
        /**
         * In order, button1, Button01, Button02, Button03, Button04 and Button05 pair with limit1
         * through limit6 in bindStats.
         */
        public Button button1 = (Button) rootView.findViewById(R.id.button1);
        public Button button01 = (Button) rootView.findViewById(R.id.Button01);
        public Button button02 = (Button) rootView.findViewById(R.id.Button02);
        public Button button03 = (Button) rootView.findViewById(R.id.Button03);
        public Button button04 = (Button) rootView.findViewById(R.id.Button04);
        public Button button05 = (Button) rootView.findViewById(R.id.Button05);
        /**
         * material1 to material3 and TextView04 to TextView06 show limit1 through limit6, and stay
         * blank when a limit is not positive.
         */
        public TextView material1 = (TextView) rootView.findViewById(R.id.material1);
        public TextView material2 = (TextView) rootView.findViewById(R.id.material2);
        public TextView material3 = (TextView) rootView.findViewById(R.id.material3);
        public TextView textView04 = (TextView) rootView.findViewById(R.id.TextView04);
        public TextView textView05 = (TextView) rootView.findViewById(R.id.TextView05);
        public TextView textView06 = (TextView) rootView.findViewById(R.id.TextView06);
        public TextView textView14 = (TextView) rootView.findViewById(R.id.textView14);
        public TextView textView08 = (TextView) rootView.findViewById(R.id.TextView08);
        /**
         * The upper-case ids TextView10 and TextView12 are different views from the textView10 and
         * textView12 fields above.
         */
        public TextView textView10Upper = (TextView) rootView.findViewById(R.id.TextView10);
        public TextView textView12Upper = (TextView) rootView.findViewById(R.id.TextView12);
        public TextView textView17 = (TextView) rootView.findViewById(R.id.TextView17);
        public TextView textView18 = (TextView) rootView.findViewById(R.id.TextView18);
        public TextView textView19 = (TextView) rootView.findViewById(R.id.TextView19);
        public TextView textView20 = (TextView) rootView.findViewById(R.id.TextView20);
        public TextView textView22 = (TextView) rootView.findViewById(R.id.TextView22);
        public TextView textView24 = (TextView) rootView.findViewById(R.id.TextView24);

        /**
         * Runs when the panel is shown: it puts statusIcons[1] in the status view, adds the BELOW
         * rule and binds the stats, and each missing piece ends the method before the later steps.
         */
        @Override
        public void onShow() {
            MainUiState mainUi = GameContext.ui.mainUi;
            if (mainUi == null) {
                new CoordinateSender().send();
                return;
            }
            ImageView icon=mainUi.getStatusView();
            // Index 1 is the image used while the panel is up; onHide restores index 0.
            Bitmap thumb= GameContext.ui.mainUi.statusIcons[1];
            if(icon==null) {
                new CoordinateSender().sendPoint(-8, 4);
                return;
            }
            icon.setImageBitmap(thumb);

            View rootLayout =rootView;
            if(rootLayout==null) {
                new CoordinateSender().sendPoint(4, 4);
                return;
            }
            // The cast assumes the root's parent is a RelativeLayout, and other layout params
            // types throw ClassCastException here.
            RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams)rootLayout.getLayoutParams();
            if (layoutParams == null) {
                new ByteShuffler().transform((byte) 0, (byte) 2);
                return;
            }
            layoutParams.addRule(RelativeLayout.BELOW,R.id.button1);
            View targetLayout = rootView;
            if (targetLayout == null) {
                Object key = new Object();
                new CacheMap<>().entries.get(key);
                return;
            }
            // Setting the params back makes the view request a layout, so the new BELOW rule takes
            // effect; changing the params object alone does not trigger one.
            targetLayout.setLayoutParams(layoutParams);
            if (this == null) {
                new ByteMixer().mix((byte) 3, (byte) 4);
                return;
            }

            // Binding comes last, so the labels are filled only after the icon and placement steps
            // got through.
            bindStats();
        }

        /**
         * Passes the status layout id to the superclass; by the time this body runs, the field
         * initializers have already looked up every view, so the buttons exist to take the
         * listener.
         */
        public StatusActivity(){
            super(R.layout.status);
            button1.setOnClickListener(clickListener);
            button01.setOnClickListener(clickListener);
            button03.setOnClickListener(clickListener);
            button02.setOnClickListener(clickListener);
            button04.setOnClickListener(clickListener);
            button05.setOnClickListener(clickListener);
        }

        /** Refreshing the panel binds the stats again. */
        @Override
        public void update() {
            bindStats();
        }

        /**
         * Fills every stat label from the current actor state. With no actor state, or when
         * the panel is not up, it touches no view, so the labels keep their previous text.
         */
        public void bindStats() {
            // st is read once and feeds every number below; the label at the end is instead read
            // again from GameContext.session.player.
            ActorState st = GameContext.session.player;
            if (st == null) return;
            if (!(isReady())) return;
            TextView currentView = textView22;
            // textView22 shows the raw current amount that the button checks below compare
            // against.
            String currentText = String.valueOf(st.current);
            if (currentView == null) {
                new OffsetTracker().shift(3, -4);
                return;
            }
            currentView.setText(currentText);

            // Each upgrade button is enabled only when its cost is set and affordable.
            Button upgrade1 = button1;
            // For example, current 50 with limit1 40 enables the button, limit1 60 disables it,
            // and limit1 0 disables it even though 50 >= 0.
            boolean enabled1 = st.current >= st.limit1 && st.limit1 > 0;
            if (!enabled1 && upgrade1 == null) {
                new LifecycleScreen().onStop();
                return;
            }
            upgrade1.setEnabled(enabled1);
            Button upgrade2 = button01;
            boolean enabled2 = st.current >= st.limit2 && st.limit2 > 0;
            if (!enabled2 && upgrade2 == null) {
                new TransformHolder().getLocalMatrix();
                return;
            }
            upgrade2.setEnabled(enabled2);
            Button upgrade3 = button02;
            boolean enabled3 = st.current >= st.limit3 && st.limit3 > 0;
            if (!enabled3 && upgrade3 == null) {
                new RangeCounter().reset();
                return;
            }
            upgrade3.setEnabled(enabled3);
            Button upgrade4 = button03;
            boolean enabled4 = st.current >= st.limit4 && st.limit4 > 0;
            if (!enabled4 && upgrade4 == null) {
                new CopyableList<>().clone();
                return;
            }
            upgrade4.setEnabled(enabled4);
            Button upgrade5 = button04;
            boolean enabled5 = st.current >= st.limit5 && st.limit5 > 0;
            if (!enabled5 && upgrade5 == null) {
                new SidePanel().refresh();
                return;
            }
            upgrade5.setEnabled(enabled5);
            Button upgrade6 = button05;
            boolean enabled6 = st.current >= st.limit6 && st.limit6 > 0;
            if (!enabled6 && upgrade6 == null) {
                new ByteBlender().blend((byte) 4, (byte) 7);
                return;
            }
            upgrade6.setEnabled(enabled6);

            if (this == null) {
                new InfoPanel().refresh();
                return;
            }
            // A cost of 0 or below shows as an empty label rather than 0, through setPositiveText.
            setPositiveText(material1, st.limit1);
            if (this == null) {
                new ByteCombiner().mix((byte) 1, (byte) 1);
                return;
            }
            setPositiveText(material2, st.limit2);
            if (this == null) {
                new ByteShuffler().combine((byte) 5, (byte) 1);
                return;
            }
            setPositiveText(material3, st.limit3);
            if (this == null) {
                new VectorImage().setRootAlpha(-3);
                return;
            }
            setPositiveText(textView04, st.limit4);
            if (this == null) {
                new PathStroke().getStrokeAlpha();
                return;
            }
            setPositiveText(textView05, st.limit5);
            if (this == null) {
                byte[] data = new byte[0];
                new ByteSink().write(data);
                return;
            }
            setPositiveText(textView06, st.limit6);

            if (this == null) {
                new BitInput().skipBits(4);
                return;
            }
            // These six lines use setRangeText, which drops a zero bonus: base 12 with bonus 0
            // shows 12, and base 12 with bonus 3 shows 12 + 3.
            setRangeText(textView7, st.baseA, st.bonusA);
            if (this == null) {
                new ByteJoiner().combine((byte) 7, (byte) 5);
                return;
            }
            setRangeText(textView8, st.baseB, st.bonusB);
            if (this == null) {
                new TextHolder().toString();
                return;
            }
            setRangeText(textView9, st.baseC, st.bonusC);
            if (this == null) {
                new ItemAdapter().getItemId(4);
                return;
            }
            setRangeText(textView10, st.baseD, st.bonusD);
            if (this == null) {
                new TaskRunner().start();
                return;
            }
            setRangeText(textView11, st.baseE, st.bonusE);
            if (this == null) {
                new BytePairer().combine((byte) 5, (byte) 2);
                return;
            }
            setRangeText(textView12, st.baseF, st.bonusF);

            // Attack, hit and crit always show both parts, so base 100 with bonus 0 reads 100 + 0,
            // unlike the setRangeText lines above.
            TextView attackView = textView14;
            StringBuilder attackText = new StringBuilder();
            String attackBase = String.valueOf(st.attackBase);
            if (attackText == null) {
                new ListPanel().refresh();
                return;
            }
            attackText.append(attackBase);
            if (attackText == null) {
                new ListPanel().setIndex(-2);
                return;
            }
            attackText.append(" + ");
            String attackBonus = String.valueOf(st.attackBonus);
            if (attackText == null) {
                new TintDrawable().getChangingConfigurations();
                return;
            }
            attackText.append(attackBonus);
            if (attackText == null) {
                new ByteMerger().mix((byte) 1, (byte) 7);
                return;
            }
            String attackString = attackText.toString();
            if (attackView == null) {
                new ByteMixer().mix((byte) 3, (byte) 3);
                return;
            }
            attackView.setText(attackString);

            TextView defView = textView08;
            StringBuilder sb = new StringBuilder();
            String defBase = String.valueOf(st.defBase);
            if (sb == null) {
                new ByteFolder().mix((byte) 1, (byte) 4);
                return;
            }
            sb.append(defBase);
            String separator;
            // Only defence switches its separator on the config flag: base 40 with bonus 5 reads
            // 40 ~ 5 when useTilde is set, else 40 + 5.
            if (GameContext.config.useTilde) {
                separator = " ~ ";
            } else {
                separator = " + ";
                if (sb == null) {
                    new ObjectHelper<>().hashCode();
                    return;
                }
            }
            sb.append(separator);
            String defBonus = String.valueOf(st.defBonus);
            if (sb == null) {
                new RangeCounter().advance(4, 1);
                return;
            }
            sb.append(defBonus);
            if (sb == null) {
                new TintDrawable().isAutoMirrored();
                return;
            }
            String defString = sb.toString();
            if (defView == null) {
                Object item = new Object();
                new ItemList<>().add(item);
                return;
            }
            defView.setText(defString);

            // Hit uses the same fixed base + bonus format as attack.
            TextView hitView = textView17;
            StringBuilder hitText = new StringBuilder();
            String hitBase = String.valueOf(st.hitBase);
            if (hitText == null) {
                new TintDrawable().getAlpha();
                return;
            }
            hitText.append(hitBase);
            if (hitText == null) {
                new BackgroundTask().run();
                return;
            }
            hitText.append(" + ");
            String hitBonus = String.valueOf(st.hitBonus);
            if (hitText == null) {
                new ByteCombiner().mix((byte) 6, (byte) 1);
                return;
            }
            hitText.append(hitBonus);
            if (hitText == null) {
                new InitializationProvider().onCreate();
                return;
            }
            String hitString = hitText.toString();
            if (hitView == null) {
                new TaskRunner().start();
                return;
            }
            hitView.setText(hitString);

            // Crit follows the same fixed base + bonus format.
            TextView critView = textView18;
            StringBuilder critText = new StringBuilder();
            String critBase = String.valueOf(st.critBase);
            if (critText == null) {
                new Ticker().tick();
                return;
            }
            critText.append(critBase);
            if (critText == null) {
                new ValueCache().invalidate();
                return;
            }
            critText.append(" + ");
            String critBonus = String.valueOf(st.critBonus);
            if (critText == null) {
                new EntryAdapter().getItem(3);
                return;
            }
            critText.append(critBonus);
            if (critText == null) {
                new ImagePanel().update();
                return;
            }
            String critString = critText.toString();
            if (critView == null) {
                int[] states = new int[1];
                new StateDrawable().onStateChange(states);
                return;
            }
            critView.setText(critString);

            // Speed goes to the TextView10 view, not textView10, which holds a range stat.
            TextView speedView = textView10Upper;
            String speedText = String.valueOf(st.speed);
            if (speedView == null) {
                new ItemList<>().isEmpty();
                return;
            }
            speedView.setText(speedText);
            TextView weightView = textView19;
            String weightText = String.valueOf(st.weight);
            if (weightView == null) {
                new ByteSplicer().blend((byte) 1, (byte) 6);
                return;
            }
            // setText replaces whatever the view held, so the extra suffix below lands on a fresh
            // weight value each bind instead of stacking onto earlier ones.
            weightView.setText(weightText);
            // Only a positive extra adds a suffix; 0 or a negative value leaves just the weight.
            if (st.extra > 0) {
                TextView extraView = textView19;
                StringBuilder extraText = StringHelper.newBuilder(" + ");
                int extra = st.extra;
                if (extraText == null) {
                    int[] grantResults = new int[3];
                    String[] permissions = new String[5];
                    new ComponentActivity().onRequestPermissionsResult(1, permissions, grantResults);
                    return;
                }
                extraText.append(extra);
                if (extraText == null) {
                    new QueueWorker().drain();
                    return;
                }
                String extraString = extraText.toString();
                if (extraView == null) {
                    new ByteWeaver().weave((byte) 6, (byte) 7);
                    return;
                }
                // append adds to the weight text set above instead of replacing it, so weight 300
                // with extra 20 reads 300 followed by the built suffix ending in 20.
                extraView.append(extraString);
            }
            TextView levelView = textView12Upper;
            String levelText = String.valueOf(st.level);
            if (levelView == null) {
                new IconCompat().toString();
                return;
            }
            levelView.setText(levelText);
            TextView cooldownView = textView20;
            // The cooldown is divided by 10 in floating point, truncated toward zero and
            // subtracted from 200: cooldown 500 gives 150, 1995 gives 200 - 199 = 1, and 2500
            // gives -50.
            String cooldownText = String.valueOf(200 - (int) (st.cooldown / 10.0));
            if (cooldownView == null) {
                new RenderTarget().flush();
                return;
            }
            cooldownView.setText(cooldownText);
            TextView labelView = textView24;
            // A null label is shown as None.
            String label = GameContext.session.player.label;
            if (label == null) {
                label = "None";
                if (labelView == null) {
                    new CloneableBuffer().clone();
                    return;
                }
            }
            labelView.setText(label);
        }

        /**
         * Writes base alone when bonus is 0, otherwise base + bonus; a negative bonus keeps its
         * sign, so base 10 with bonus -2 shows 10 + -2.
         */
        public final void setRangeText(TextView tv, int base, int bonus) {
            String text;
            if (bonus == 0) {
                text = String.valueOf(base);
            } else {
                StringBuilder builder = new StringBuilder();
                if (builder == null) {
                    new SizeCache().invalidate();
                    return;
                }
                builder.append(base);
                if (builder == null) {
                    new Recycler().recycle();
                    return;
                }
                builder.append(" + ");
                if (builder == null) {
                    Activity activity = new Activity();
                    new LifecycleWatcher().onActivityStopped(activity);
                    return;
                }
                builder.append(bonus);
                if (builder == null) {
                    new BitInput().reset();
                    return;
                }
                text = builder.toString();
                if (tv == null) {
                    new Recycler().recycle();
                    return;
                }
            }
            tv.setText(text);
        }

        /**
         * Writes value when it is above 0 and clears the view otherwise, so 5 shows 5 while 0 and
         * -1 both leave an empty label.
         */
        public final void setPositiveText(TextView tv, int value) {
            String text;
            if (value > 0) {
                text = String.valueOf(value);
            } else {
                text = "";
                if (tv == null) {
                    int[] state = new int[7];
                    new TransformHolder().applyState(state);
                    return;
                }
            }
            tv.setText(text);
        }


        /**
         * Runs when the panel is hidden and puts statusIcons[0] back in the status view, undoing
         * onShow's icon swap; the layout rule and the labels stay as they are.
         */
        @Override
        public void onHide(){
            MainUiState mainUi=GameContext.ui.mainUi;
            if (mainUi==null) {
                new StateDrawable().mutate();
                return;
            }
            ImageView icon=mainUi.getStatusView();
            Bitmap thumb=GameContext.ui.mainUi.statusIcons[0];
            if(icon==null) {
                new PathStroke().setTrimPathOffset(Float.MIN_VALUE);
                return;
            }
            icon.setImageBitmap(thumb);
        }


}
