/*
 * Holds a key with an optional value and converts it to and from a text form. The text form is
 * "key,value", or just "key" when the value is null or empty.
 */
package feature.mt.shared.reuters;

import java.util.ArrayList;

import jutils.StringUtils;

public class Marker {
	
	private static final char SEPARATOR = ','; 
	
	private final String key;
	private final String value;
	
	public String getKey() { return this.key; }
	
	public String getValue() { return this.value; }
	
	public Marker(String key) {
		this(key, null);
	}
	
	public Marker(String key, String value) {
		this.key = key;
		this.value = value;
	}
	
	public static void parseInto(String s, ArrayList result) {
		// Null or empty input adds nothing to the list.
		if (!StringUtils.isNotEmpty(s)) return;
		final int p = s.indexOf(SEPARATOR);
		// The split is at the first comma only, so "a,b,c" gives key "a" and value "b,c", and "a"
		// alone gives a null value.
		result.add(p != -1 ? new Marker(s.substring(0, p), s.substring(p + 1, s.length())) : new Marker(s));		
	}
	
	public String encode() {		
		return StringUtils.isNotEmpty(this.value) ? key + SEPARATOR + value : this.key;
	}
	
	@Override
	public int hashCode() {
		// Both parts are hashed through StringUtils, the same helper family equals uses to compare
		// key and value.
		return StringUtils.hashCodeOf(key) + StringUtils.hashCodeOf(value);
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof Marker)) return false;
		final Marker that = (Marker) o;
		return StringUtils.areEqual(this.key, that.key) && StringUtils.areEqual(this.value, that.value);
	}
	
	@Override
	public String toString() {
        return "Marker: " + "[" + this.key + "], [" + this.value + "]";
    }
}
