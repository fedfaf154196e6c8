/*
 * Send-button handler for the letter-writing screen: it checks the subject and body text, then
 * either sends an ItemEvent over the shared connection or shows a warning. An empty subject shows
 * string 2596, and a body shorter than 4 or longer than 50 characters shows string 2597. Valid
 * input is packed with the attached zeny and the recipient name; when the settings version is
 * above 20160600, the recipient character id is added as well. Each null field, table, view or
 * connection ends the click without sending.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public class SendClickListener implements View.OnClickListener {
    public final LetterWriteActivity activity;

    public SendClickListener(LetterWriteActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Fields are read from the activity at click time, so the check sees the input as it is
        // when the button is pressed.
        EditText subjectInput = this.activity.subjectInput;
        if(subjectInput == null) {
            new ErrorLog<>().hashCode();
            return;
        }

        String subject = subjectInput.getText().toString();
        if(subject == null) {
            new BitmapStub().load();
            return;
        }

        MessageView messageView;
        StringTable stringTable;
        int messageId;
        // The subject is checked first, so an empty subject shows message 2596 even when the body
        // is also out of range.
        if(subject.length() < 1) {
            messageView = AppContext.env.resources.messageView;
            stringTable = AppContext.engine.catalog.stringTable;
            messageId = 2596;
            // Without a string table the click ends and no message is shown.
            if(stringTable == null) {
                new DialogFallback().jumpToCurrentState();
                return;
            }
        }
        else {
            EditText bodyInput = this.activity.bodyInput;
            if(bodyInput == null) {
                ArrayList<ScreenPage> pages = new ArrayList<>();
                new ViewPagerScreen().bind(pages);
                return;
            }

            String body = bodyInput.getText().toString();
            if(body == null) {
                new ActivityHelper().finish();
                return;
            }

            // To send, the body length must lie in 4..50 inclusive; for example, 3 or 51
            // characters fall through to message 2597 below.
            if(body.length() >= 4) {
                if(body == null) {
                    new KeyedCipher().apply(((byte)1), ((byte)1));
                    return;
                }

                if(body.length() <= 50) {
                    // Versions above 20160600 use the ItemEvent form that also carries the
                    // recipient character id; 20160600 itself and lower use the four-value form.
                    if(AppContext.settings.version > 20160600) {
                        PacketConnection connection = AppContext.connection;
                        // Subject and body are read again from the fields rather than reusing the
                        // values that were just checked.
                        EditText subjectText = this.activity.subjectInput;
                        if(subjectText == null) {
                            new Vector3().reset();
                            return;
                        }

                        String subjectValue = subjectText.getText().toString();
                        LetterWriteActivity letterActivity = this.activity;
                        // The attached zeny is read from the activity as a long and passed on
                        // unchanged.
                        long attachedZeny = letterActivity.attachedZeny;
                        EditText bodyText = letterActivity.bodyInput;
                        if(bodyText == null) {
                            new CipherSpec().apply(((byte)3), ((byte)3));
                            return;
                        }

                        String bodyValue = bodyText.getText().toString();
                        EditText nameText = this.activity.nameInput;
                        if(nameText == null) {
                            new ListPanel().show();
                            return;
                        }

                        String nameValue = nameText.getText().toString();
                        int recipientCharId = this.activity.recipientCharId;
                        // Argument order: subject, zeny, body, recipient name, recipient character
                        // id.
                        ItemEvent event = new ItemEvent(subjectValue, attachedZeny, bodyValue, nameValue, recipientCharId);
                        if(connection == null) {
                            new DeferredTask().run();
                            return;
                        }

                        connection.send(event);
                    }
                    else {
                        PacketConnection connection = AppContext.connection;
                        EditText subjectText = this.activity.subjectInput;
                        if(subjectText == null) {
                            new DecoyFour().apply(((byte)0), ((byte)3));
                            return;
                        }

                        String subjectValue = subjectText.getText().toString();
                        LetterWriteActivity letterActivity = this.activity;
                        long attachedZeny = letterActivity.attachedZeny;
                        EditText bodyText = letterActivity.bodyInput;
                        if(bodyText == null) {
                            new ActivityHelper().exit(-4);
                            return;
                        }

                        String bodyValue = bodyText.getText().toString();
                        EditText nameText = this.activity.nameInput;
                        if(nameText == null) {
                            new FieldReporter().report();
                            return;
                        }

                        String nameValue = nameText.getText().toString();
                        // Same packet as the newer branch, minus the recipient character id.
                        ItemEvent event = new ItemEvent(subjectValue, attachedZeny, bodyValue, nameValue);
                        if(connection == null) {
                            new MapHelper<>().hashCode();
                            return;
                        }

                        connection.send(event);
                    }

                    // After a send attempt the click ends here, so the warning path below is
                    // skipped.
                    return;
                }
            }

            // Reached only when the subject is non-empty and the body length falls outside 4..50.
            messageView = AppContext.env.resources.messageView;
            stringTable = AppContext.engine.catalog.stringTable;
            messageId = 2597;
        }

        // The text is looked up before the view is checked, so a missing view ends the click with
        // nothing shown.
        String message = stringTable.get(messageId);
        if(messageView == null) {
            new SkillsAdapter().getCount();
            return;
        }

        // Both warnings share this display call, with 16776960 as the second argument.
        messageView.showMessage(message, 16776960);
    }
}
