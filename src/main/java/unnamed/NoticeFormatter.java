/*
 * Handles packet 547: reads a notice type and an item id. Unless isClient, it formats the item's
 * name into one of four string-table templates and shows the result in the message view.
 */
package unnamed;

import java.nio.ByteBuffer;

public class NoticeFormatter extends PacketHandler {
	@Override
	public void handle(ByteBuffer buffer, int length, boolean isClient, int field4){
		packetId = 547;

		int type = buffer.getInt();
		// The id width follows settings.wideIds, and the short form is masked to 0-65535. Both
		// fields are read before the isClient return, so the buffer advances either way.
		int itemId = GameContext.settings.wideIds ? buffer.getInt() : buffer.getShort() & 0xFFFF;

		if(isClient) return;

		ItemRepository items = GameContext.resources.itemRepository;
		String name = items.getName(itemId, true, true);

		// Types 0 to 3 pick strings 912 to 915, each with its own second argument for show; types
		// 2 and 3 share 0xFFC8C8, and any other type shows nothing.
		switch(type){
			case 0:
				MessageView messageView = GameContext.ui.screens.messageView;
				String baseText = GameContext.session.state.strings.get(912);

				messageView.show(String.format(baseText, name), 0xFFFF);
				break;
			case 1:
				messageView = GameContext.ui.screens.messageView;
				baseText = GameContext.session.state.strings.get(913);

				messageView.show(String.format(baseText, name), 0xCDCD);
				break;
			case 2:
				messageView = GameContext.ui.screens.messageView;
				baseText = GameContext.session.state.strings.get(914);

				messageView.show(String.format(baseText, name), 0xFFC8C8);
				break;
			case 3:
				messageView = GameContext.ui.screens.messageView;
				baseText = GameContext.session.state.strings.get(915);

				messageView.show(String.format(baseText, name), 0xFFC8C8);
				break;
		}
	}
}
