package unnamed;

public class ResourceLoader extends BitmapEntry {
	public ResourceLoader(OverheadBox overhead, String name) {
	 // Registers the named bitmap with the sender's resources, reading it from the overhead box.
	 super(AppContext.sender.resources, name, new OverheadSource(overhead));
	}
}
