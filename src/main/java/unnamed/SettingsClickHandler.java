/*
 * Opens the settings screen on a click: the settings_loginscreen layout is inflated into
 * GameContext.activity, the hub's SettingsHost is marked visible, and the screen's widgets are
 * found and wired. Most found views are kept on the host, and most listeners made here are built
 * around that host, so this setup stays reachable after the method returns. Each check box is set
 * from a stored config value before it gets its listener, and two are enabled only when
 * TextureUtil.maxTextureSize is at least 4096. Steps that check for a null activity or view end
 * the method when they find one.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.Objects;

/**
 * Holds no state of its own beyond the StartScreen; everything onClick fills in is written to the
 * SettingsHost or to the views.
 */
public class SettingsClickHandler implements View.OnClickListener {
    public final StartScreen startScreen;

    /**
     * Only stores the StartScreen; construction does no other work.
     */
    public SettingsClickHandler(StartScreen startScreen) {
        this.startScreen = startScreen;
    }

    /**
     * The clicked view is not read, so the same screen opens whichever view triggered it.
     */
    @Override
    public void onClick(View view) {
        // The settings host is the UI hub's. A null host throws here, before the layout is
        // touched.
        SettingsHost host = AppContext.activity.hotkeyBar.settingsHost;
        Objects.requireNonNull(host);
        // GameContext.activity is read anew before every lookup below instead of reusing this
        // reference, so each view is fetched from whichever activity is current at that step.
        Activity runningActivity1 = GameContext.activity;
        // Inflation happens before the activity is checked, and since the layout is inflated
        // afresh on every click, each opening gets new views and new listeners; nothing from an
        // earlier opening is reused.
        View inflatedView1 = ViewFactory.inflate(runningActivity1, R.layout.settings_loginscreen);
        // Without an activity the screen is never shown, visible stays as it was, and no host
        // field is touched.
        if (runningActivity1 == null) {
            new StatusActivity().bindStats();
        } else {
            runningActivity1.setContentView(inflatedView1);
            // visible is raised before any widget is bound, so it is already true if a later null
            // check ends the method early.
            host.visible = true;
            Activity runningActivity3 = GameContext.activity;
            if (runningActivity3 == null) {
                new MissingViewHandler().handle();
            } else {
                // The four check boxes are stored on the host, where they outlive this call and
                // where the host-based listeners built below can reach them.
                host.checkBox1 = (CheckBox)runningActivity3.findViewById(R.id.checkBox1);
                Activity runningActivity4 = GameContext.activity;
                if (runningActivity4 == null) {
                    new MissingViewHandler().handle();
                } else {
                    host.checkBox2 = (CheckBox)runningActivity4.findViewById(R.id.checkBox2);
                    Activity runningActivity5 = GameContext.activity;
                    if (runningActivity5 == null) {
                        new ArrayFactory().newArray(1);
                    } else {
                        host.checkBox3 = (CheckBox)runningActivity5.findViewById(R.id.checkBox3);
                        Activity runningActivity6 = GameContext.activity;
                        if (runningActivity6 == null) {
                            new PaintHelper().setStrokeColor(-2);
                        } else {
                            host.checkBoxEffects = (CheckBox)runningActivity6.findViewById(R.id.checkBoxEffects);
                            Activity runningActivity7 = GameContext.activity;
                            if (runningActivity7 == null) {
                                new NullGuardStub20().check();
                            } else {
                                // textView8 and button4 are kept only in locals; they are filled
                                // in at the very end and never stored on the host.
                                TextView textView8 = (TextView)runningActivity7.findViewById(R.id.textView8);
                                Activity runningActivity8 = GameContext.activity;
                                if (runningActivity8 == null) {
                                    Object message = new Object();
                                    new ErrorLog<>().log(message);
                                } else {
                                    Button button4 = (Button)runningActivity8.findViewById(R.id.button4);
                                    Activity runningActivity9 = GameContext.activity;
                                    if (runningActivity9 == null) {
                                        new DecoySixteen().run();
                                    } else {
                                        // textView5 and button2, unlike the two views above, are
                                        // stored on the host.
                                        host.textView5 = (TextView)runningActivity9.findViewById(R.id.textView5);
                                        Activity runningActivity10 = GameContext.activity;
                                        if (runningActivity10 == null) {
                                            new BitInput().read();
                                        } else {
                                            host.button2 = (Button)runningActivity10.findViewById(R.id.button2);

                                            CheckBox soundBox = host.checkBox1;
                                            boolean soundEnabled;
                                            // checkBox1 is enabled only for a maxTextureSize of
                                            // 4096 or more; at 2048, for example, the else branch
                                            // disables it, yet it is still checked from
                                            // AndroidConfig.soundOn below.
                                            if (TextureUtil.maxTextureSize >= 4096) {
                                                soundEnabled = true;
                                            } else {
                                                soundEnabled = false;
                                                if (soundBox == null) {
                                                    new ItemAdapter().getItemId(7);
                                                    return;
                                                }
                                            }
                                            soundBox.setEnabled(soundEnabled);
                                            CheckBox soundCheck = host.checkBox1;
                                            boolean soundOn = AndroidConfig.soundOn;
                                            if (soundCheck == null) {
                                                Entry[] entries = new Entry[1];
                                                new ArrayHelper().fillEntries(entries);
                                                return;
                                            }
                                            // The saved state is applied before the listener is
                                            // attached, so restoring it here does not invoke the
                                            // new TextureCheckListener; swapping these two steps
                                            // would pass the restored value to that listener.
                                            soundCheck.setChecked(soundOn);
                                            CheckBox soundListenerBox = host.checkBox1;
                                            TextureCheckListener textureCheckListener = new TextureCheckListener(host);
                                            if (soundListenerBox == null) {
                                                new ListenerGuard().verify();
                                                return;
                                            }
                                            soundListenerBox.setOnCheckedChangeListener(textureCheckListener);

                                            // checkBox3 has no texture condition: once found it is
                                            // always enabled, then checked from
                                            // AndroidConfig.vibrateOn before its
                                            // CheckChangeListener is attached.
                                            CheckBox vibrateBox = host.checkBox3;
                                            if (vibrateBox == null) {
                                                new StateGuard().check();
                                                return;
                                            }
                                            vibrateBox.setEnabled(true);
                                            CheckBox vibrateCheck = host.checkBox3;
                                            boolean vibrateOn = AndroidConfig.vibrateOn;
                                            if (vibrateCheck == null) {
                                                new ViewGuard().handle();
                                                return;
                                            }
                                            vibrateCheck.setChecked(vibrateOn);
                                            CheckBox vibrateListenerBox = host.checkBox3;
                                            CheckChangeListener checkChangeListener = new CheckChangeListener(host);
                                            if (vibrateListenerBox == null) {
                                                new TransformState().setPivotX(Float.intBitsToFloat(0xfffffffc));
                                                return;
                                            }
                                            vibrateListenerBox.setOnCheckedChangeListener(checkChangeListener);

                                            CheckBox musicBox = host.checkBox2;
                                            boolean musicEnabled = true;
                                            // checkBox2 uses the same 4096 threshold as checkBox1
                                            // but is written the other way round: it starts
                                            // enabled and is switched off below the limit, so at
                                            // 2048 it is disabled.
                                            if (TextureUtil.maxTextureSize < 4096) {
                                                musicEnabled = false;
                                                if (musicBox == null) {
                                                    Slot2[] slots = new Slot2[6];
                                                    new ArrayHelper().fillSlots(slots);
                                                    return;
                                                }
                                            }
                                            musicBox.setEnabled(musicEnabled);
                                            CheckBox musicCheck = host.checkBox2;
                                            // Unlike the two boxes above, checkBox2 takes its
                                            // state from GlobalConfig.enabled rather than
                                            // AndroidConfig.
                                            boolean musicOn = GlobalConfig.enabled;
                                            if (musicCheck == null) {
                                                new ConfigGuard().validate();
                                                return;
                                            }
                                            musicCheck.setChecked(musicOn);
                                            CheckBox musicListenerBox = host.checkBox2;
                                            // Built only after setChecked, for the same reason as
                                            // with checkBox1.
                                            CheckedChangeListener checkedChangeListener = new CheckedChangeListener(host);
                                            if (musicListenerBox == null) {
                                                Activity placeholderActivity = new Activity();
                                                new LifecycleCallbacks().onActivityPostStarted(placeholderActivity);
                                                return;
                                            }
                                            musicListenerBox.setOnCheckedChangeListener(checkedChangeListener);

                                            // checkBoxEffects skips the enable step, so its
                                            // enabled state is whatever the layout gives it.
                                            CheckBox effectsBox = host.checkBoxEffects;
                                            boolean effectsOn = GlobalConfig.checkedState;
                                            if (effectsBox == null) {
                                                new EffectsGuard().apply();
                                                return;
                                            }
                                            effectsBox.setChecked(effectsOn);
                                            CheckBox effectsListenerBox = host.checkBoxEffects;
                                            // The effects box gets the single shared
                                            // CheckedStateListener.INSTANCE rather than a listener
                                            // built around the host, so that listener is not
                                            // handed this screen's host.
                                            CheckedStateListener checkedStateListener = CheckedStateListener.INSTANCE;
                                            if (effectsListenerBox == null) {
                                                new TransformState().getTranslateX();
                                                return;
                                            }
                                            effectsListenerBox.setOnCheckedChangeListener(checkedStateListener);

                                            TextView nameView = host.textView5;
                                            String playerName = AndroidConfig.playerName;
                                            if (nameView == null) {
                                                new TextGuard().refresh();
                                                return;
                                            }
                                            // The player name is written once when the screen
                                            // opens; this method does not update textView5 after
                                            // that.
                                            nameView.setText(playerName);

                                            Button directoryButton = host.button2;
                                            // DirectoryClickListener receives the host, so a click
                                            // on button2 can reach the fields bound above.
                                            DirectoryClickListener directoryClickListener = new DirectoryClickListener(host);
                                            if (directoryButton == null) {
                                                Bundle bundle = new Bundle();
                                                new BlankActivity().onCreate(bundle);
                                                return;
                                            }
                                            directoryButton.setOnClickListener(directoryClickListener);
                                            // The clientinfo.xml the servers were last read from, and its picker.
                                            textView8.setText(GlobalConfig.filePath);
                                            // A new ClientInfoDialog is attached to button4 on
                                            // each opening, and textView8 shows
                                            // GlobalConfig.filePath only as it stands at the
                                            // moment of the click.
                                            button4.setOnClickListener(new ClientInfoDialog());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
