/*
 * Builds the start layout in the host activity, wires its start, settings and feedback buttons,
 * and handles login with pending or saved credentials. initViews inflates R.layout.start and sets
 * it as content. It then finds the two text views and three buttons, attaches the listeners and
 * shows "v" plus App.versionCode. tryAutoLogin takes the user name and password from
 * LoginState.newLoadParams when they are non-empty, else from App.prefs. When a server name is
 * stored and both save flags are on, it shows a horizontal ProgressDialog and runs a
 * ProgressTimerTask over 3000 ms. setLoginInfo records credentials in LoginState.newLoadParams
 * only if none are pending, then finishes the host activity.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.Objects;

/**
 * Screen shown when the app starts.
 */
public class StartScreen extends ViewUpdater {

    /**
     * Found by id in initViews and null until it runs; each button is checked for null before its
     * listener is attached.
     */
    public Button startButton;
    public Button settingsButton;
    public Button feedbackButton;

    /**
     * versionText receives the "v" plus version code string; updateText is made invisible at the
     * end of initViews.
     */
    public TextView versionText;
    public TextView updateText;
    /**
     * The constructor assigns one ActivityHelper to host, activityHelper and context, so all three
     * always refer to the same object.
     */
    public ActivityHelper host;
    /** The host under the names the listeners read it by. */
    public ActivityHelper activityHelper;
    public ActivityHelper context;

    /**
     * Field initializers run before the constructor body, so host is still null while these
     * listener constructors run.
     */
    public View.OnClickListener startListener = new LogoutClickListener(this);
    public View.OnClickListener settingsListener = new SettingsClickHandler(this);
    public View.OnClickListener feedbackListener = new UnavailableClickListener(this);

    /**
     * Left empty: this screen's views are set only by initViews, which hide() also calls.
     */
    @Override
    public void update() {
    }

    /**
     * Must run after the constructor has set host, because the layout is inflated with and shown
     * in that activity.
     */
    public void initViews(){
        final Activity activity = this.host;
        View container = XmlLayout.inflate(activity, R.layout.start);
        if(activity == null) {
            Object o = new Object();
            new SimpleArrayStore<>().containsKey(o);
            return;
        }
        activity.setContentView(container);

        if(this.host == null) {
            new DecoyFour().reset();
            return;
        }
        RelativeLayout layout = (RelativeLayout) this.host.findViewById(R.id.relativeLayout1);

        if(this.host == null) {
            new SteeringState().steer(0.0F);
            return;
        }
        this.versionText = ((TextView)this.host.findViewById(R.id.tv_version));

        if(this.host == null) {
            new AlphaHandler().setLevel(1);
            return;
        }
        this.updateText = (TextView)this.host.findViewById(R.id.tv_update);

        if(this.host == null) {
            new ByteMixer().reset();
            return;
        }
        this.startButton = ((Button)this.host.findViewById(R.id.tv_startgame));

        if(this.host == null) {
            new MapActorView().updateBar(true);
            return;
        }
        this.settingsButton = ((Button)this.host.findViewById(R.id.btn_settings));

        if(this.host == null) {
            new AnimationHelper().setOffset(-8);
            return;
        }
        this.feedbackButton = ((Button)this.host.findViewById(R.id.btn_updatefeedback));

        if(this.startButton == null) {
            new AlphaHandler().jumpToCurrentState();
            return;
        }
        this.startButton.setOnClickListener(this.startListener);

        if(this.settingsButton == null) {
            new EmptyMarker2().toString();
            return;
        }
        this.settingsButton.setOnClickListener(this.settingsListener);

        if(this.feedbackButton == null) {
            new SceneDrawState().clone();
            return;
        }
        this.feedbackButton.setOnClickListener(this.feedbackListener);

        final TextView versionView = this.versionText;
        // Example: with App.versionCode equal to 42, the version text reads v42.
        final StringBuilder version = StringHelper.newBuilder("v");
        final int versionCode = App.versionCode;
        if(version == null) {
            new ChatRoomActivity().refresh();
            return;
        }
        version.append(versionCode);
        if(version == null) {
            new PanelState().close();
            return;
        }
        final String versionString = version.toString();
        if(versionView == null) {
            new TransformCodec().reset();
            return;
        }
        versionView.setText(versionString);

        // Passes the root layout's id once that layout has become the content view, so the id
        // refers to a view now on screen.
        HotkeyBar.loadBackground(R.id.relativeLayout1);
        // Throws NullPointerException here when App.ui is null, before updateText is hidden.
        Objects.requireNonNull(App.ui);

        if(this.updateText == null) {
            new BitInput().setMode(7);
            return;
        }
        // INVISIBLE hides the update text but keeps its space in the layout, so the other views do
        // not shift.
        this.updateText.setVisibility(View.INVISIBLE);
    }

    public StartScreen(ActivityHelper activityCallbacks) {
        this.host = this.activityHelper = this.context = activityCallbacks;
    }

    /**
     * Leaves the settings: what they show is stored, and the start screen comes back in place of
     * their layout.
     */
    @Override
    public void hide() {
        // Saves the configuration only when AppContext.prefixStore exists, then rebuilds the start
        // layout in every case.
        PrefixStore store = AppContext.prefixStore;
        if (store != null) GlobalConfig.store(store);
        initViews();
    }

    /**
     * Same effect as setLoginInfo: the credentials are recorded only if no params are pending, and
     * the host activity is finished.
     */
    public void applyOption(String user, String pass) {
        setLoginInfo(user, pass);
    }

    public void tryAutoLogin() {
        //login name: pending load params first, stored preference otherwise
        String username = null;
        final LoadParams userParams = LoginState.newLoadParams;
        // Pending params win only with a non-empty name; an empty string falls through to the
        // stored "last_login" value.
        if(userParams != null && userParams.username != null) {
            if(userParams.username == null) {
                new RangeHelper().setRange(7, 1);
                return;
            }
            if(!userParams.username.isEmpty())
                username = LoginState.newLoadParams.username;
        }
        if(username == null) {
            final PrefixStore prefs = App.prefs;
            if(prefs == null) {
                new ScaleHelper().getScaleY();
                return;
            }
            username = prefs.getString("last_login", 0);
        }

        String password = null;
        final LoadParams passParams = LoginState.newLoadParams;
        // Same precedence as for the name: an empty pending password falls back to the stored
        // "last_password".
        if(passParams != null && passParams.password != null) {
            if(passParams.password == null) {
                new AlphaHandler().setAutoMirrored(false);
                return;
            }
            if(!passParams.password.isEmpty())
                password = LoginState.newLoadParams.password;
        }
        if(password == null) {
            final PrefixStore prefs = App.prefs;
            if(prefs == null) {
                new StatusActivity().close();
                return;
            }
            password = prefs.getString("last_password", 0);
        }

        final PrefixStore serverPrefs = App.prefs;
        if(serverPrefs == null) {
            new ErrorLog<Object>().add(new Object());
            return;
        }
        // The server name comes only from preferences, never from the pending params.
        final String serverName = serverPrefs.getString("server_name", 0);

        final PrefixStore loginPrefs = App.prefs;
        if(loginPrefs == null) {
            new ChatRoomActivity().refreshPlayerList();
            return;
        }
        // Both flags default to false, so when the preference is absent no dialog is shown.
        final boolean canSaveLogin = loginPrefs.getBoolean("save_login", false);

        final PrefixStore passwordPrefs = App.prefs;
        if(passwordPrefs == null) {
            new IntSparseMap<Object>().toString();
            return;
        }
        boolean canSavePassword = passwordPrefs.getBoolean("save_password", false);

        final App app = App.instance;
        // Sets App.hasSavedLogin whenever params are pending, whether or not the dialog below
        // appears.
        if(LoginState.newLoadParams != null)
            App.hasSavedLogin = true;

        // All five conditions are required: a missing name, password or server name, or either
        // save flag off, ends the method here without any dialog.
        if(username != null && password != null && serverName != null && canSaveLogin && canSavePassword) {
            final ProgressDialog pd = new ProgressDialog(this.host);
            final LoadParams loadParams = LoginState.newLoadParams;
            if(pd == null) {
                new GrfManager().delete(new byte[1]);
                return;
            }
            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

            // A maximum of 3000 equals the 3000 ms span passed to ProgressTimerTask below.
            final int totalTime = (int) 3000L;
            if(pd == null) {
                new ByteCipherTransform().reset();
                return;
            }
            pd.setMax(totalTime);

            final StringBuilder builder = new StringBuilder();
            if(builder == null) {
                new DecoyFour().combine((byte) 6, (byte) 4);
                return;
            }
            // Example: user u1 at server s1 gives the message Initializing: [u1] at [s1].
            builder.append("Initializing: [");
            if(builder == null) {
                new BufferState().reset();
                return;
            }
            builder.append(username);
            if(builder == null) {
                new StreamHandle().close();
                return;
            }
            builder.append("] at [");
            if(builder == null) {
                new SimpleArrayStore<>().resize(-4);
                return;
            }
            builder.append(serverName);
            if(builder == null) {
                new AlphaHelper2().getAlpha();
                return;
            }
            builder.append("]");
            if(builder == null) {
                new BytePairHelper().combine((byte) 2, (byte) 1);
                return;
            }
            final String message = builder.toString();
            if(pd == null) {
                new BlockCipherEngine().reset();
                return;
            }
            pd.setMessage(message);

            // OK passes the chosen name and password to ActionClickListener; Change passes the
            // dialog itself to ProgressDismissListener.
            final ActionClickListener okAction = new ActionClickListener(this, username, password);
            if(pd == null) {
                new MultiItemPacket().getId();
                return;
            }
            pd.setButton(ProgressDialog.BUTTON_POSITIVE, "OK", okAction);

            final ProgressDismissListener changeAction = new ProgressDismissListener(this, pd);
            if(pd == null) {
                new ColorHelper().combine((byte) 6, (byte) 6);
                return;
            }
            pd.setButton(ProgressDialog.BUTTON_NEGATIVE, "Change", changeAction);

            if(pd == null) {
                new AlphaHelper2().setVisible(false, false);
                return;
            }
            // Cancelable, so the back key can dismiss the dialog without using either button.
            pd.setCancelable(true);

            if(pd == null) {
                new ByteHelper2().combine((byte) 1, (byte) 5);
                return;
            }
            // Null formats hide both the count text and the percentage text under the bar.
            pd.setProgressNumberFormat(null);

            if(pd == null) {
                new ActionHelper().mix((byte) 6, (byte) 1);
                return;
            }
            pd.setProgressPercentFormat(null);

            if(pd == null) {
                Activity activity = new Activity();
                new LifecycleTracker().onActivityStopped(activity);
                return;
            }
            pd.show();

            // The start time is taken after show(), so the 3000 ms window counts from when the
            // dialog appears.
            final long startTime = System.currentTimeMillis();
            final ProgressTimerTask task = new ProgressTimerTask(this, pd, startTime, 3000L, username, password);

            if(task == null) {
                new ConstantHelper().onStateChange(new int[1]);
                return;
            }
            // run() is called directly on the current thread here, not scheduled on a timer.
            task.run();
        }
    }

    /**
     * Existing pending params are kept, so user and pass are dropped when LoginState.newLoadParams
     * is already set; the host activity is finished either way.
     */
    public void setLoginInfo(String user, String pass) {
        if(LoginState.newLoadParams == null)
            LoginState.newLoadParams = new LoadParams(null, false, false, true, user, pass, null);
        if(this.host == null) {
            new DecoyFour().mix((byte) 0, (byte) 0);
            return;
        }
        this.host.finishActivity();
    }
}
