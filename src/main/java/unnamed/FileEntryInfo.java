package unnamed;

public class FileEntryInfo {

	public String name;

	public long position = 0;

	public long packedSize;

	/**
	 * The argument is ignored. name starts null and position starts at zero.
	 */
	public FileEntryInfo(EffectPrim effectPrim) {
		super();
	}
}
