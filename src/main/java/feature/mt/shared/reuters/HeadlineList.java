/*
 * Keeps an ordered list of Headline objects and stores them in Properties under indexed keys
 * "h:0", "h:1" and so on, each holding that headline's serialized line. fromProperties reads those
 * keys back through Headline.parse and skips entries that are missing, empty or unparsable.
 */
package feature.mt.shared.reuters;

import feature.mt.shared.PropertyConvertible;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import jutils.StringUtils;

public class HeadlineList implements PropertyConvertible {
	
	private final List headlines = new ArrayList();

	public int getHeadlineCount() {
		return headlines.size();
	}
		
	public void addHeadline(Headline headline) {		
		headlines.add(headline);
	}
	
	public Headline getHeadline(int pos) {		
		return (Headline) headlines.get(pos);
	}

	public void addAllHeadlines(HeadlineList list) {		
		// The other list's Headline objects are added by reference, not copied.
		headlines.addAll(list.headlines);
	}
	
	
	static public HeadlineList fromProperties(Properties props) {
		final HeadlineList result = new HeadlineList();
		// Probes keys "h:0" through "h:(n-1)", where n is the total number of entries in props.
		for (int i = 0; i < props.size(); i++) {
			String dataStr = props.getProperty(headlineKey(i));				
			if (StringUtils.isNotEmpty(dataStr)) {
				final Headline headLine = Headline.parse(dataStr);
				if (headLine != null) {
					result.addHeadline(headLine);
				}
			}					
		}
		return result;
	}	
	
	public Properties fillProperties(Properties props) {
		for (int i = 0; i < headlines.size(); i++) {
			props.setProperty(headlineKey(i), getHeadline(i).serialize());
		}
		return props;
	}
	
	public Properties toProperties() {
		return fillProperties(new Properties());
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof HeadlineList)) return false;
		final HeadlineList that = (HeadlineList) o;
		return StringUtils.areEqual(this.headlines, that.headlines);
	}
	
	@Override
	public int hashCode() {
		// Equal lists always have equal sizes, so this stays consistent with equals.
		return headlines.size();
	}
	
	@Override
	public String toString() {
		return "ArHeadline: " + "[" + this.headlines + "]";		
	}
	
	private static String headlineKey(int i) {
		return Headline.HEADLINE_KEY + ":" + i; 
	}	
}
