/*
 * Handles packet 152, which carries one code byte naming a chat notice. decode maps the byte
 * through a string table to an action number, and each action builds one line for the activity's
 * message view. Action 0 also sets the view's header to the current nick. Actions 2 and 3 join the
 * nick with a localized string.
 */
package unnamed;

import java.nio.ByteBuffer;

public class MessageDecoder extends PacketHandler
{
  // Shows the chat notice that belongs to the given message code.
  public static void decode(byte message)
  {
    // The byte is used directly as an array index, so only codes 0 to 127 can select an entry, and
    // a negative byte throws ArrayIndexOutOfBoundsException.
    int action = ActionTable.lookup(StringHelper.getTable()[message]);
    MessageView messageView;
    StringBuilder builder;
    String text;
    StringTable table;
    
    switch(action)
    {
      case 0:
        MessageView headerView = AppContext.activityHelper.data.messageView;
        if(headerView == null) {
           (new AlphaHandler()).clearAlpha();
           return;
        }
        // Action 0 builds the builder from wrap("(To "), then appends the nick, then ") : ", and
        // the shared tail below appends InputHandler.suffix.
        headerView.setHeader(InputHandler.nick);
        messageView = AppContext.activityHelper.data.messageView;
        builder = StringHelper.wrap("(To ");
        if(builder == null) {
           (new TransformCodec()).encode((byte)0, (byte)7);
           return;
        }
        builder.append(InputHandler.nick);
        if(builder == null) {
           (new ConstantHelper()).getAlpha();
           return;
        }
        builder.append(") : ");
        text = InputHandler.suffix;
        if(builder == null) {
           (new ByteFailureHandler()).fail((byte)1, (byte)2);
           return;
        }
        break;
      case 1:
        messageView = AppContext.activityHelper.data.messageView;
        table = AppContext.resources.strings.table;
        if(table == null) {
           (new ConstantHelper()).canApplyTheme();
           return;
        }
        // Action 1 adds string 149 by itself and returns, skipping the shared tail. 16776960
        // equals 0xFFFF00, and every line added here uses that same value.
        messageView.addLine(table.get(149), 16776960);
        return;
      case 2:
        messageView = AppContext.activityHelper.data.messageView;
        builder = new StringBuilder();
        if(builder == null) {
           (new AlphaHandler()).setVisible(true, false);
           return;
        }
        builder.append(InputHandler.nick);
        table = AppContext.resources.strings.table;
        if(table == null) {
           (new QuestListActivity()).refresh();
           return;
        }
        // The nick is placed directly before string 150 (or 151 in action 3) with no separator, so
        // any spacing must come from the table entry.
        text = table.get(150);
        break;
      case 3:
        messageView = AppContext.activityHelper.data.messageView;
        builder = new StringBuilder();
        if(builder == null) {
           (new StateResetter()).reset();
           return;
        }
        builder.append(InputHandler.nick);
        table = AppContext.resources.strings.table;
        text = table.get(151);
        break;
      default:
        return;
    }
    
    // Shared tail for actions 0, 2 and 3: it appends the chosen text and adds the finished line to
    // the message view.
    builder.append(text);
    if(builder == null) {
       (new LetterReadView()).setItems(new ItemStack[2]);
       return;
    }
    String line = builder.toString();
    if(messageView == null) {
       (new ByteMixer()).mix((byte)6, (byte)1);
       return;
    }
    messageView.addLine(line, 16776960);
  }

  @Override
  public void handle(ByteBuffer buffer, int protocol, boolean error, int size) {
    this.packetId = 152;
    if(buffer == null) {
       (new SteeringState()).update();
    } else {
       // The code byte is consumed even when error is set, so the buffer position advances by one
       // either way.
       byte code = buffer.get();
       if(error) {
          return;
       }

       decode(code);
    }
  }
}
