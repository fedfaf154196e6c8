/*
 * Reads length RecordHeader2 records into records. Unless isClient, it converts each record to a
 * HeaderData, looks up a display base in the item table and packs two flags, then hands the whole
 * batch to RecordBatchProcessor.
 */
package unnamed;

import java.nio.ByteBuffer;

public class SoundTableSection extends ItemSection {

	@Override
	public void handle(ByteBuffer buffer, int length, boolean isClient, int field4){
		RecordHeader2[] headers = new RecordHeader2[length];

		for(int i = 0; i < length; i++){
			headers[i] = new RecordHeader2(buffer);
		}
		records = headers;

		if(isClient) return;

		HeaderData[] dataCache = new HeaderData[headers.length];
		for(int i = 0; i < dataCache.length; i++){
			RecordHeader2 raw = records[i];

			short type = raw.type;
			// itemId is masked to 0-65535 for HeaderData, while the unmasked value goes to the
			// item table lookup.
			int itemId = raw.itemId & 0xFFFF;
			byte level = raw.level;
			short durability = raw.quantity;
			short visual = raw.price;
			byte quality = raw.grade;
			EquipSlotInfo slotInfo = new EquipSlotInfo(raw.slots);
			// The lookup result is cast to short, so values outside the short range wrap.
			short displayBase = (short)GameContext.resources.itemTable.lookup(raw.itemId);
			short sellValue = 0;
			// flagA adds 2 and flagB adds 1 to the last byte: both nonzero gives 3, only flagA
			// gives 2, neither gives 0.
			HeaderData data = new HeaderData(type, itemId, level, durability, visual, quality, slotInfo, 0, sellValue, displayBase, (byte)0, null, (byte)((raw.flagA != 0 ? 2 : 0) | (raw.flagB != 0 ? 1 : 0)));
			dataCache[i] = data;
		}

		RecordBatchProcessor.process(dataCache);
	}

}
