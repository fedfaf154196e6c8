/*
 * Handles packet 2046: reads a file name and, unless isClient, ensures it ends in .mp3 before
 * submitting an Mp3Entry to the session.
 */
package unnamed;

import java.nio.ByteBuffer;

public class Mp3FileSection extends PacketHandler {

	@Override
	public void handle(ByteBuffer buffer, int length, boolean isClient, int field4){
		packetId = 2046;
		
		// Read before the isClient check so the buffer advances past the name in both cases.
		String fileName = StringTable.readString(buffer, 24, 1);
		
		if(isClient) return;

		String lowerName = fileName.toLowerCase();

		// The check ignores case, so NAME.MP3 is kept as is while song becomes song.mp3.
		if(!lowerName.endsWith(".mp3")){
			fileName += ".mp3";
		}

		GameContext.session.submit(new Mp3Entry(this, fileName));
	}

}
