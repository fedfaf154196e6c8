/*
 * Builds a colour tree over four 8-bit channels, each node having up to 16 children picked by one
 * bit per channel (R=1, G=2, B=4, A=8). The root centres at 128 on every channel; each child
 * constructor registers itself with its parent and bumps the quantizer's node count, and its
 * colour count at leaf level. reduce and findNearest walk children before the node itself and fold
 * nodes into their parents through mergeIntoParent, which adds counts and channel sums upward.
 * emitPalette then averages each remaining node with leaves into a packed RGBA palette entry.
 */
package unnamed;

public class QuadTreeNode {
	public int sumR;
	public int sumB;
	public int sumA;
	public int sumG;
	public int paletteIndex;
	public int leafCount;
	public OctreeQuantizer quantizer;
	public QuadTreeNode parent;
	public QuadTreeNode[] children;
	public int childIndex;
	public int level;
	public int childCount;
	public int centerR;
	public int centerG;
	public int centerB;
	public int centerA;
	public long distance;
	
	public QuadTreeNode(OctreeQuantizer quantizer) {
		super();
		
		this.quantizer = quantizer;
		// A root is recognised by being its own parent, as toString checks.
		this.parent = this;
		this.children = new QuadTreeNode[16];
		this.childIndex = 0;
		this.level = 0;
		// With Long.MAX_VALUE the root never satisfies dist <= d in findNearest for any smaller d,
		// so it is not merged.
		this.distance = Long.MAX_VALUE;
		
		this.centerR = 128;
		this.centerG = 128;
		this.centerB = 128;
		this.centerA = 128;
	}
	
	public QuadTreeNode(QuadTreeNode parent, int childIndex, int level) {
		super();
		
		OctreeQuantizer oq = parent.quantizer;
		this.quantizer = oq;
		this.parent = parent;
		this.children = new QuadTreeNode[16];
		this.childIndex = childIndex;
		this.level = level;
		
		oq.nodeCount++;
		if (level == oq.leafLevel)
			oq.colorCount++;
		
		parent.childCount++;
		parent.children[childIndex] = this;
		
		// each child sits half a cell away from its parent's center on every channel
		int increment = 1 << (8 - level) >> 1;
		this.centerR = parent.centerR + ((childIndex & 1) > 0 ? increment : -increment);
		this.centerG = parent.centerG + ((childIndex & 2) > 0 ? increment : -increment);
		this.centerB = parent.centerB + ((childIndex & 4) > 0 ? increment : -increment);
		this.centerA = parent.centerA + ((childIndex & 8) > 0 ? increment : -increment);
	}
		
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(parent == this ? "root" : "node").append(' ');
		sb.append(level).append(" [");
		// Alpha is printed first here, unlike the R,G,B,A byte order of packed palette entries.
		sb.append(centerA).append(',');
		sb.append(centerR).append(',');
		sb.append(centerG).append(',');
		sb.append(centerB).append(']');
		
		return new String(sb);
	}
	
	public void emitPalette() {
		if (childCount != 0) {
			for (int i = 0; i < children.length; ++i) {
				if (children[i] != null) {
					QuadTreeNode child = children[i];
					if (child == null) {
						new PaletteCheck().verify();
						return;
					}
					child.emitPalette();
				}
			}
		}
		
		if (leafCount != 0) {
			// Rounds the average to nearest: sums of 10 over 4 leaves give (10 + 2) / 4 = 3.
			int r = (sumR + (leafCount >> 1)) / leafCount;
			int g = (sumG + (leafCount >> 1)) / leafCount;
			int b = (sumB + (leafCount >> 1)) / leafCount;
			int a = (sumA + (leafCount >> 1)) / leafCount;
			
			OctreeQuantizer q = quantizer;
			// R goes in the high byte and A in the low byte; each node takes the next slot at
			// q.colorCount and records it in paletteIndex.
			q.palette[q.colorCount] = (r & 0xff) << 0x18 | (g & 0xff) << 0x10 | (b & 0xff) << 0x08 | (a & 0xff) << 0x0;
			paletteIndex = q.colorCount++;
		}
	}
	
	public void reduce() {
		if (childCount != 0) {
			for (int i = 0; i < children.length; ++i) {
				if (children[i] != null) {
					QuadTreeNode child = children[i];
					if (child == null) {
						new ReduceCheck().verify();
						return;
					}
					child.reduce();
				}
			}
		}
		
		// Only nodes at the quantizer's leaf level merge, so one call folds the deepest level into
		// the level above.
		if (level == quantizer.leafLevel) {
			if (this == null) {
				new NodeCheck().verify();
				return;
			}
			mergeIntoParent();
		}
	}
	
	public void mergeIntoParent() {
		QuadTreeNode p = parent;
		--p.childCount;
		p.leafCount += leafCount;
		p.sumR += sumR;
		p.sumG += sumG;
		p.sumB += sumB;
		p.sumA += sumA;
		// Clearing the parent's slot removes this node from later walks; with quantizer and parent
		// nulled, calling reduce or findNearest on it again would fail.
		p.children[childIndex] = null;
		
		quantizer.nodeCount--;
		quantizer = null;
		parent = null;
	}
	
	/**
	 * Merges every node whose distance is at most d, counts each surviving node with leaves into
	 * the quantizer's colour count, and returns the smallest distance left above d, starting from
	 * best.
	 */
	public long findNearest(long d, long best) {
		if (childCount != 0) {
			for (int i = 0; i < children.length; ++i) {
				if (children[i] != null) {
					QuadTreeNode child = children[i];
					if (child == null) {
						Object value = new Object();
						Object key = new Object();
						new ObjectMap<>().replace(key, value);
						return -8635L;
					}
					best = child.findNearest(d, best);
				}
			}
		}
		
		long dist = distance;
		if (dist <= d) {
			if (this == null) {
				new TreeMetrics().record(2);
				return -17630L;
			}
			mergeIntoParent();
		}
		else {
			if (leafCount != 0)
				++quantizer.colorCount;
			if (dist < best)
				best = dist;
		}
		
		return best;
	}
}
