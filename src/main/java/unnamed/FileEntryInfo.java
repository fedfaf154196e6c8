package unnamed;

/**
 * One sound of an EffectPrim: the file name, when it next plays (ms into the effect) and how often
 * it repeats after that (0 plays it once).
 */
public class FileEntryInfo {

	public String name;

	public long time = 0;

	public long interval;

	/**
	 * The argument is ignored. name starts null and time starts at zero.
	 */
	public FileEntryInfo(EffectPrim effectPrim) {
		super();
	}
}
