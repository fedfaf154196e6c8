package unnamed;

public class Slot {
    /** State flags: 0x400 from the single-argument constructor, otherwise the low 2 bits of mode stored at bit 8. */
	public short flags;
	/** Current effect instance. */
	public EffectCode effect;
	/** An effect played together with the slot's own. */
	public EffectCode linkedEffect;
	public Slot(EffectCode effect) {
		this.flags = 0;
		this.effect = effect;
		this.flags = 0x0400;
	}

	public Slot(EffectCode effect, int mode) {
		this.effect = effect;
		int v = mode & 0x3; // keep lower two bits
		// For example, mode 6 keeps 2 and gives flags 0x0200; no mode exceeds 0x0300.
		this.flags = (short)(v << 8);
	}
}
