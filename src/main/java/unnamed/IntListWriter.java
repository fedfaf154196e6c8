package unnamed;

public class IntListWriter extends FlaggedBase {

    /**
     * Writes the first value followed by every entry of the list,
     * as ints or as shorts depending on the id width setting.
     */
    public IntListWriter(int goldCost, int[] shopItemIds) {
		code = 398;

		// A null list becomes three zero ids, so three entries are always written.
		if (shopItemIds == null){
			shopItemIds = new int[3];
		}

		if (GameContext.config.useLongIds) {
			out.putInt(goldCost);
			for (int currentId : shopItemIds) {
				out.putInt(currentId);
			}
		} else {
			// Short ids keep only the low 16 bits; for example, 70000 is sent as 4464.
			out.putShort((short) goldCost);
			for (int currentId : shopItemIds) {
				out.putShort((short) currentId);
			}
		}
	}
}
