/*
 * Holds a headline's title, category, code, flags, urgent bit and keywords, and converts it to and
 * from a pipe-separated text line. serialize writes the fields in a fixed order with a "|" after
 * each, and parse reads them back by position. parse also handles a title that itself contains "|"
 * by locating the first later field that parses as a date and folding everything before it into
 * the title.
 */
package feature.mt.shared.reuters;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import jutils.StringUtils;

import obtator.jutils.TimeZoneLookup;

public class Headline {
	
	public static final DateFormat DATE_FORMAT;
	static {
		// In SimpleDateFormat "kk" is the hour from 1 to 24, and the zone is fixed to GMT so
		// parsing does not depend on the host's zone.
		DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss.S");
		DATE_FORMAT.setTimeZone(TimeZoneLookup.findTimeZone("GMT"));
	}
	
	public static final String HEADLINE_KEY = "h";
	
	private final String title;
	private final String category;
	private final String code;
	private final ArrayList keywords;
	private final int flags;
	private final boolean urgent;

	public String getTitle() { return this.title; }
	
	/**
	 * Only the exact value 1 counts as flagged; any other number does not.
	 */
	public boolean isFlagged() { return flags == 1; }
	
	public String getCategory() { return this.category; }
	
	public boolean isUrgent() { return this.urgent; }
	
	public String getCode() { return this.code; }
	
	public ArrayList getKeywords() { return this.keywords; }

	/**
	 * The keywords list is shared with trunk, not copied.
	 */
	protected Headline(Headline trunk) {			
		this.title = trunk.title;
		this.category = trunk.category;
		this.code = trunk.code;
		this.keywords = trunk.keywords;
		this.flags = trunk.flags;
		this.urgent = trunk.urgent;
	}
	
	public Headline(String title, String category, String code, int flags,	
			boolean urgent, ArrayList keywords)
	{
	    // An empty or null title is stored as a single space, the same value serialize writes.
	    this.title = StringUtils.isNotEmpty(title) ? title : " ";
		this.category = category;
		this.code = code;
		this.keywords = keywords;
		this.flags = flags;
		this.urgent = urgent;		
	}

	static public Headline parse(String s) {
		try {			
			String strs[] = StringUtils.split(s, "[|]");			
			// The first field after the title that parses as a date marks where the title ends
			int keyIndex = 1;
			// Each field from index 1 is tried as a date; if none parses, keyIndex stays 1 and no
			// merging happens.
			for (int i = 1; i < strs.length; i++) {
				if (strs[i].length() <= 15 && strs[i].length() >= 25) {
					keyIndex = i;
					continue;
				}
				try { 
					DATE_FORMAT.parse(strs[i]);
					keyIndex = i;					
					break;
				} catch (Exception ex) {
					// not a date, keep looking
				}
			}
			
			// Example with 7 fields and keyIndex 3: merged has 7-3+1 = 5 slots, the title is
			// strs[0]+strs[1]+strs[2] joined with nothing between, and merged[1..4] take
			// strs[3..6], so the date field becomes the category.
			if (keyIndex != 1) {
				final String merged[] = new String[strs.length - keyIndex + 1];
				final StringBuilder title = new StringBuilder();
				for (int i = 0; i < keyIndex; i++) {
					title.append(strs[i]);
				}
				merged[0] = title.toString();
				for (int i = 1; i < merged.length; i++) {
					merged[i] = strs[i + keyIndex - 1];
				}		
				strs = merged;
			}		
			int pos = 0;					
			final String title = strs[pos++];
			final String category = strs[pos++];
			final String code = strs[pos++];
			// Fields are positional: title, category, code, an integer flags, an integer urgent
			// where 1 means true, and every remaining field is a keyword.
			final int flags = Integer.parseInt(strs[pos++]);
			final int urgent = Integer.parseInt(strs[pos++]);
			final ArrayList keywords = new ArrayList();
			for (int i = pos; i < strs.length; i++) {
				keywords.add(strs[i]);
			}		
			return new Headline(title, category, code, flags, (urgent == 1),
					keywords);
		} catch(Exception ex) {
			StringUtils.logError("Cannot process headline '" + s + "'.", ex);
			return null;
		}				
	}
	
	public String serialize() {		
		final StringBuffer sb = new StringBuffer();		
		// Example: title "T", category "C", code "X", flags 1, urgent true, keywords [k] gives
		// "T|C|X|1|1|k|".
		sb.append((StringUtils.isNotEmpty(title) ? title : " ") + "|");
		sb.append(category + "|");
		sb.append(code + "|");
		sb.append(flags + "|");
		sb.append((urgent ? 1 : 0) + "|");
		for (Iterator it = keywords.iterator(); it.hasNext();) {
			final String element = (String) it.next();
			sb.append(element + "|");
		}
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof Headline)) return false;
		final Headline that = (Headline) o;
		return (StringUtils.areEqual(this.title, that.title)
			&& StringUtils.areEqual(this.category, that.category)
			&& StringUtils.areEqual(this.code, that.code)
			&& this.flags == that.flags
			&& this.urgent == that.urgent
			&& StringUtils.areEqual(this.keywords, that.keywords));
	}
	
	@Override
	public String toString() {		
	   return "Headline: " + "[" + this.title + "], [" + this.category + "], [" 
			+ this.code + "], [" + this.flags + "], [" + this.urgent + "], [" + StringUtils.listToString(keywords) + "]";
	}
}
