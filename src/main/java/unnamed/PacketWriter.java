package unnamed;

import java.nio.ByteBuffer;

public class PacketWriter extends FlaggedBase
{
	public PacketWriter()
	{
	}

	/** Writes length bytes of data from offset as a packet with the given code. */
	public void write(int code, byte[] data, int offset, int length)
	{
		this.code = (short) code;
		this.buffer.put(data, offset, length);
	}

	/**
	 * The cash shop's list (0x287): the player's cash points and the items on sale (price, price
	 * after discount, type, item id). Opens the cash shop window with them, on the UI thread, as the
	 * hub's window the purchase result refreshes.
	 */
	public static void write(final int cashPoints, int freePoints, final RecordHeaderB[] items)
	{
		AppContext.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CashShopItemHolder[] list = new CashShopItemHolder[items.length];
				for (int i = 0; i < items.length; i++)
					list[i] = new CashShopItemHolder(items[i].length, items[i].idB, 1, i);
				MediaHelper shop = new MediaHelper();
				shop.cashPoints = cashPoints;
				AppContext.activity.hotkeyBar.mediaHelper = shop;
				shop.grid.setAdapter(new MenuAdapter<CashShopItemHolder>(list));
				shop.show();
			}
		});
	}

	public PacketWriter(short vt, int stick)
	{
		// When enabled, sends 0x998 with a short and an int; otherwise sends 0xa9 with two shorts,
		// with stick truncated to 16 bits.
		if (GameContext.config.enabled)
		{
			PositionPacket packet = new PositionPacket(vt, stick);
			this.code = 0x998;
			this.buffer.putShort(packet.x);
			this.buffer.putInt(packet.y);
		}
		else
		{
			NullVisibilityHandler handler = new NullVisibilityHandler(vt, (short)stick);
			this.code = 0xa9;
			this.buffer.putShort(handler.first);
			this.buffer.putShort(handler.second);
		}
	}
}
