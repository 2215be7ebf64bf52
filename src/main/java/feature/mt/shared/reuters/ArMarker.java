/*
 * Holds an ordered list of Marker entries as a request tied to a ServerKey and an optional ip.
 * createAndLoad passes the tag text to BinaryCodec.load with a MarkerCallback, and that callback
 * appends parsed markers straight into this object's list through markersOf. getId turns the list
 * back into one string, and equals compares only the marker lists.
 */
package feature.mt.shared.reuters;

import feature.mt.shared.BaseRequest;
import feature.mt.shared.BinaryCodec;
import feature.mt.shared.PropertyConvertible;
import feature.mt.shared.ServerKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import jutils.StringUtils;

public class ArMarker extends BaseRequest implements PropertyConvertible {
	
	private static final String TAG_KEY = "tags";

	private final ArrayList markers = new ArrayList();

	public void addMarker(Marker marker) {
		markers.add(marker);
	}

	public int getMarkerCount() {
		return markers.size();
	}
	
	public Marker getMarker(int i) {
		return (Marker) markers.get(i);
	}

	@Override
	protected String getKeyName() {
		return TAG_KEY;
	}

	static public ArMarker fromProperties(Properties props) {
		// Reads the "tags", "url_key", "fingerprint" and "ip" entries; absent ones arrive as null.
		return createAndLoad(props.getProperty(TAG_KEY),
				new ServerKey(props.getProperty("url_key"), props.getProperty("fingerprint")),
				props.getProperty("ip"));
	}

	static public ArMarker create(String tagsAsText, ServerKey key) {
		return createAndLoad(tagsAsText, key, null);
	}

	static public ArMarker createAndLoad(String tagsAsText, ServerKey key,
			String ip) {
		final ArMarker result = new ArMarker(key, ip);
		// Null or empty tag text skips decoding and leaves the marker list empty.
		if (StringUtils.isNotEmpty(tagsAsText)) {
			BinaryCodec.load(tagsAsText, new MarkerCallback(result));
		}
		return result;
	}

	public ArMarker() {
		this(new ServerKey(), null);
	}

	private ArMarker(ServerKey key, String ip) {
		super(key, ip);
	}

	@Override
	public String getId() {
		final StringBuffer result = new StringBuffer();
		for (int i = 0; i < markers.size(); i++) {
			// Each encoded marker gets a trailing "|", so markers ("a","1") and ("b") give
			// "a,1|b|".
			result.append(getMarker(i).encode() + "|");
		}
		return result.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ArMarker))
			return false;
		final ArMarker that = (ArMarker) o;
		// The server key and ip are not compared, only the markers in order.
		return StringUtils.areEqual(this.markers, that.markers);
	}

	@Override
	public String toString() {
		return "ArMarker: " + "[" + this.markers + "]";
	}

	public boolean hasMarker(String id) {		
		for (Iterator i = markers.iterator(); i.hasNext();) {
			final Marker nc = (Marker) i.next();
			if (StringUtils.areEqual(id, nc.getKey()))
				return true;			
		}
		return false;
	}

	/**
	 * Returns the live list rather than a copy, so MarkerCallback can fill it while loading.
	 */
	static ArrayList markersOf(ArMarker marker) {
		return marker.markers;
	}

}
