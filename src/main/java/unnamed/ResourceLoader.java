package unnamed;

public class ResourceLoader extends BitmapEntry {
	public ResourceLoader(OverheadBox overhead, String name) {
	 // The buying-store icon with the store's title; a click on the box runs the overhead source.
	 super(AppContext.sender.buyingShopBitmap, name, new OverheadSource(overhead));
	}
}
