/*
 * Caches layout XML loaded from GRF data, keyed by Android layout resource id, and builds views
 * from it. loadLayout turns a resource id into its entry name, loads "layout/<name>.xml" through
 * CachedResource.load, and stores the result. inflate uses the cached LayoutNode tree when present
 * and otherwise falls back to the platform inflater. decode parses the loaded bytes into that
 * tree.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlLayout extends CachedResource {
	
	/**
	 * Shared static cache; loadLayout must run for an id before inflate will use the GRF layout,
	 * and nothing here removes entries.
	 */
	public static HashMap<Integer, XmlLayout> layouts = new HashMap<Integer, XmlLayout>();
	
	public LayoutNode root;
	
	public static void loadLayout(Activity context, int resId) {
		if(layouts == null) {
			Object fallback = new Object();
			Object key = new Object();
			new MapHelper<>().getOrDefault(key, fallback);
			return;
		}
		
		XmlLayout layout = layouts.get(resId);
		// An id already present is not loaded again.
		if(layout == null) {
			StringBuilder builder = new StringBuilder();
			
			if(context == null) {
				new EffectTexture().reset();
				return;
			}
			Resources resources = context.getResources();
			if(resources == null) {
				Object value = new Object();
				new MapHelper<>().discard(value);
				return;
			}
			// Resource names look like "pkg:layout/chat_window"; after appending ".xml", the
			// greedy regex strips everything through the last "layout/" and the replace drops
			// ".xml", leaving "chat_window".
			String name = resources.getResourceName(resId);
			
			if(builder == null) {
				new BytePairMixer().mix((byte) 6, (byte) 3);
				return;
			}
			builder.append(name);
			
			if(builder == null) {
				new EquipPacket().type();
				return;
			}
			builder.append(".xml");
			
			if(builder == null) {
				new ActionHelper().mix((byte) 6, (byte) 6);
				return;
			}
			String path = builder.toString();
			
			if(path == null) {
				InputFilter[] filters = new InputFilter[4];
				new InputStub().applyFilters(filters);
				return;
			}
			path = path.replaceFirst(".*layout/", "");
			
			if(path == null) {
				new MapActorView().update();
				return;
			}
			path = path.replace(".xml", "");
			
			StringBuilder grfPath = new StringBuilder();
			if(grfPath == null) {
				new TransformCodec().transform((byte) 3, (byte) 7);
				return;
			}
			grfPath.append("layout/");
			if(grfPath == null) {
				new NullHotspotReporter().report();
				return;
			}
			grfPath.append(path);
			if(grfPath == null) {
				int[] states = new int[3];
				new DialogFallback().onStateChange(states);
				return;
			}
			grfPath.append(".xml");
			
			if(grfPath == null) {
				new KeyedCipher().transform((byte) 4, (byte) 6);
				return;
			}
			layout = CachedResource.load(grfPath.toString(), XmlLayout.class, true);
			
			if(layouts == null) {
				new DefaultPolicy().apply();
				return;
			}
			layouts.put(resId, layout);
		}
	}
	
	public static View inflate(Context context, int resId) {
		XmlLayout layout = layouts.get(resId);
		// With nothing cached, the app's own compiled layout is inflated with no parent.
		if(layout == null)
			return ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(resId, null);
		else
			return layout.root.createView(context, null);
	}
	
	@Override
	public String resolvePath(String path) {
		// Prefixes "data\", so "layout/chat_window.xml" is looked up as
		// "data\layout/chat_window.xml".
		return StringHelper.join("data\\", path);
	}

	@Override
	public boolean decode(byte[] data) {
		try {
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			// A null encoding leaves the parser to detect the encoding from the data.
			parser.setInput(new ByteArrayInputStream(data), null);
			
			root = new LayoutNode(AppContext.context, parser, 1);
			
			// A root tag of no known view class leaves the layout to the app's own resource.
			return root.viewClass != null;
		} catch (XmlPullParserException ex) {
			// Malformed XML makes decode report failure instead of throwing.
			return false;
		}
	}
	
}
