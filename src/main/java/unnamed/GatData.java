/*
 * Holds a width-by-height grid, row by row, with four floats per cell in cellValues and one type
 * byte per cell in types. cellIndex turns x/y into a flat index or a negative code, and getCell
 * and checkCell both go through it before reading the arrays.
 */
package unnamed;

import java.io.PrintStream;

// Cell data of a GAT file
public class GatData
{
	public int width;
	public int height;
	public float cellValues[];
	public byte types[];
	
	public byte[] scratch = new byte[4];
	
	/**
	 * Returns x + y * width, e.g. x=3, y=2 on a 10-wide grid gives 23. On its main error paths it
	 * returns -2 when the grid has no size, -3 when x/y fall outside it (logged through
	 * DebugLog.logger) and -1 when the index passes types.length (printed to System.err).
	 */
	public int cellIndex(int x, int y)
	{
		if (width < 1 || height < 1)
		{
			PrintStream err = System.err;
			if (err == null)
			{
				new SizeFallback().handle();
				return 0;
			}
			err.println("GAT file not loaded (bad width/height)");
			return -2;
		}

		if (x < 0 || x >= width || y < 0 || y >= height)
		{
			StringBuilder builder = new StringBuilder()
					.append("Invalid x/y while accessing to gat, x = ").append(x).append("/");
			if (builder == null)
			{
				new CoordinateFallback().handle(-2, 3);
				return -3;
			}
			builder.append(width);
			if (builder == null)
			{
				new PaintHelper().getFillAlpha();
				return -7;
			}
			builder.append(", y = ");
			if (builder == null)
			{
				new SeparatorFallback().handle();
				return -4;
			}
			builder.append(y);
			if (builder == null)
			{
				new ArrayCreator().newArray(1);
				return 3;
			}
			String log = builder.append("/").append(height).append(".").toString();

			FileTaskBase writer = DebugLog.logger;
			if (writer == null)
			{
				new PaintHelper().getStrokeWidth();
				return 2;
			}
			writer.write(log);

			return -3;
		} else
		{
			int cellNum = x + y * width;
			if (cellNum < 0 || cellNum >= types.length)
			{
				PrintStream err = System.err;
				StringBuilder builder = new StringBuilder()
						.append("Requested GAT block ").append(cellNum).append(", but loaded block count is ");
				int length = types.length;
				if (builder == null)
				{
					new BlockFallback().handle();
					return -3;
				}
				builder.append(length);
				if (builder == null)
				{
					new CountFallback().handle((byte) 2, (byte) 7);
					return -6;
				}
				String log = builder.toString();

				if (err == null)
				{
					new ErrorStreamFallback().handle();
					return 6;
				}
				err.println(log);

				return -1;
			}
			else
				return cellNum;
		}
	}
	
	/**
	 * Types 0, 2, 3, 4 and 6 count as passable; 1, 5 and any other value do not.
	 */
	public static boolean isPassable(byte type)
	{
		return type == 0 || type == 2 || type == 3 || type == 4 || type == 6;
	}
	
	public PositionData getCell(int x, int y)
	{
		int cellNum = cellIndex(x, y);

		if (cellNum < 0)
		{
			return null;
		} else
		{
			PositionData result = new PositionData();
			// Four floats per cell, so cell 23 starts at cellValues[92].
			int i = cellNum << 2;
			result.h0 = cellValues[i];
			result.h1 = cellValues[i + 1];
			result.h2 = cellValues[i + 2];
			result.h3 = cellValues[i + 3];
			result.type = types[cellNum];
			return result;
		}
	}
	
	/**
	 * Each flag filters the cell type: a positive value requires the property, zero forbids it, a
	 * negative value ignores it. Walkable means isPassable, shootable means type is not 1, and
	 * water means type 3. Example: type 3 passes canWalk 1, canShoot 1, isWater 1, but fails with
	 * isWater 0.
	 */
	public boolean checkCell(int x, int y, int canWalk, int canShoot, int isWater)
	{
		// Unlike cellIndex, an unsized grid here throws instead of returning a code.
		if (width < 1 || height < 1)
			throw new RuntimeException("GAT file not loaded (bad width/height)");
		if (x < 0 || x >= width || y < 0 || y >= height)
			return false;
		int cellNum = cellIndex(x, y);
		if (cellNum < 0)
			return false;
		byte type = types[cellNum];
		if (canWalk > 0 && !isPassable(type))
			return false;
		if (canWalk == 0 && isPassable(type))
			return false;
		if (canShoot > 0 && type == 1)
			return false;
		if (canShoot == 0 && type != 1)
			return false;
		if (isWater > 0 && type != 3)
			return false;
		return isWater != 0 || type != 3;
	}
}
