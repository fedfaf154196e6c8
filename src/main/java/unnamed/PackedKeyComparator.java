package unnamed;

import java.util.Comparator;

public class PackedKeyComparator implements Comparator{
	@Override
	public int compare(Object first, Object second) {
		TextureEntry e1 = (TextureEntry)first;
		TextureEntry e2 = (TextureEntry)second;
		// the three parts are packed into one key, page first, 14 bits per lower part
		int k1 = ((e1.page << 14 | e1.mid) << 14) | e1.low;
		int k2 = ((e2.page << 14 | e2.mid) << 14) | e2.low;
		// mid and low must stay below 16384 or they spill into the part above. For example, page
		// 1, mid 0, low 0 gives 268435456.
		return k1 > k2 ? 1 : (k1 < k2 ? -1 : 0);
	}

	public PackedKeyComparator(TextureRegistry owner) {}
}
