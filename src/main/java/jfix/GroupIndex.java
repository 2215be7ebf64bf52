/*
 * Parses a semicolon-separated spec of optionally keyed groups into per-key lists of months and
 * dates, split into regular lists and export lists. The export lists come from entries ending in
 * "/EXP". The constructor chooses between a flat default list and keyed groups, and addGroup fills
 * the maps for one key. The getters look up by key and treat null as the default key. Stored lists
 * are unmodifiable, and a key with no valid entries of a kind has no map entry, so the matching
 * getter returns null.
 */
package jfix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jutils.MapUtils;
import jutils.StringUtils;

public class GroupIndex {

	private static final String DEFAULT_KEY= "NO_KEY"; //$NON-NLS-1$
	private static final String DATE_SEPARATOR= "/"; //$NON-NLS-1$
	private static final String EXPIRY_SUFFIX= "/EXP"; //$NON-NLS-1$

	public List getDefaultDates() {
		return getDatesForKey( DEFAULT_KEY);
	}

	public List getDefaultMonths() {
		return getMonthsForKey( DEFAULT_KEY);
	}

	public List getDefaultExportMonths() {
		return getExportMonthsForKey(DEFAULT_KEY);
	}
	
	public List getDatesForKey(String key) {
	    if (key == null)
	        key= DEFAULT_KEY;
		return (List)dateValues.get(key);
	}
	
	public List getMonthsForKey(String key) {
        if (key == null)
            key= DEFAULT_KEY;
		return (List)monthValues.get(key);
	}
	
	public List getExportMonthsForKey(String key) {
        if (key == null)
            key= DEFAULT_KEY;
		return (List)exportMonthValues.get(key);
	}
	
	private List getAllMonths() {
		return MapUtils.flattenValues(monthValues);
	}
	
	private List getAllExportMonths() {
		return MapUtils.flattenValues(exportMonthValues);
	}

	public List getMonthsFor(String key, boolean exported) {
		return exported ? getExportMonthsForKey(key) : getMonthsForKey(key);
	}
	
	public List getAllMonthsFor(boolean exported) {
		return exported ? getAllExportMonths() : getAllMonths();
	}

    /**
	 * 
	 * @return List of strings; if null, allowed only default members
	 */
	public List getKeys() {
		return keys;
	}
	
	private final List keys;
	
	private final Map monthValues= new HashMap();
	private final Map exportMonthValues= new HashMap();
	private final Map dateValues= new HashMap();
	private final Map exportDateValues= new HashMap();

	public GroupIndex(String s) {
		// several groups without any key form one plain default list
		if (StringUtils.isEmpty(s) || (s.contains(";") && !s.contains(":"))) {
		    if (StringUtils.isNotEmpty(s)) {
				dateValues.put(DEFAULT_KEY, Arrays.asList(s.split(";"))); //$NON-NLS-1$
		    }
			keys= null;
		}
		else {
			List keys= new ArrayList();
			String[] arr= s.split(";"); //$NON-NLS-1$
			for (Iterator iter= Arrays.asList(arr).iterator(); iter.hasNext();) {
				String str= (String)iter.next();
				// The test idx > 0 excludes a leading colon, so ":x" is stored whole, colon
				// included, as members of the default key.
				int idx= str.indexOf(":"); //$NON-NLS-1$
				String key= DEFAULT_KEY;
				String members= str;
				if (idx > 0) {
					key= str.substring( 0, idx);
					// A duplicate key is logged but its members are still added. addGroup then
					// replaces that key's earlier lists of any kind the new group fills.
					if (keys.contains(key)) {
						StringUtils.logError("Duplicate key detected:"+key); //$NON-NLS-1$
					}
					else {
						keys.add(key);
					}
					members= str.substring(idx+1);
				}
				else if (arr.length > 1) {
					StringUtils.logError("More than one group defined without key in ["+s+"]"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				addGroup( key, members);
			}
			// The default key never appears in keys; if no other key remains, keys is null, which
			// getKeys documents as default-only.
			keys.remove(DEFAULT_KEY);
			this.keys= keys.size() > 0 ? Collections.unmodifiableList(keys) : null;
		}
	}
	
	private void addGroup(String key, String members) {
		List months= new ArrayList();
		List exportMonths= new ArrayList();
		List dates= new ArrayList();
		List exportDates= new ArrayList();
		// "NOEXP" is kept verbatim in the regular months and dates. Any other member is either an
		// 8-character date, whose first 6 characters become the month, or a "month/date" pair of
		// lengths 6 and 8. For example, "abcdefgh" gives date "abcdefgh" and month "abcdef". Wrong
		// lengths are logged and that part is skipped.
		String[] arr= members.split(","); //$NON-NLS-1$
		for (Iterator iter= Arrays.asList(arr).iterator(); iter.hasNext();) {
			String str= (String)iter.next();
			
			if ("NOEXP".equals(str)) { //$NON-NLS-1$
				months.add(str);
				dates.add(str);
				continue;
			}
			
			boolean isExport= false;
			String entry= str;
			if (entry.endsWith(EXPIRY_SUFFIX)) {
				isExport= true;
				// The suffix is stripped before the date split, so "abcdef/abcdefgh/EXP" yields
				// export month "abcdef" and export date "abcdefgh".
				entry= str.substring( 0, str.length()-EXPIRY_SUFFIX.length());
			}
			String[] darr= entry.split(DATE_SEPARATOR);
			
			String monthStr= null;
			String dateStr= null;
			
			if (darr.length == 1) {
				entry= darr[0];
				if (entry.length() != 8)
					StringUtils.logError("Incorrect date format:"+entry); //$NON-NLS-1$
				else {
					dateStr= entry;
					monthStr= entry.substring(0, entry.length() - 2);
				}
			}
			else if (darr.length == 2) {
				if (darr[0].length() != 6)
					StringUtils.logError("Incorrect month format:"+darr[0]); //$NON-NLS-1$
				else
					monthStr= darr[0];
				if (darr[1].length() != 8)
					StringUtils.logError("Incorrect date format:"+darr[1]); //$NON-NLS-1$
				else
					dateStr= darr[1];
			}
			else {
				StringUtils.logError("Unexpected month/date format:"+entry); //$NON-NLS-1$
			}
			
			if (monthStr != null) {
				if (isExport) {
					exportMonths.add(monthStr);
				}
				else {
					months.add(monthStr);
				}
			}
			
			if (dateStr != null) {
				if (isExport) {
					exportDates.add(dateStr);
				}
				else {
					dates.add(dateStr);
				}
			}
		}
		
		// Each list is stored only when non-empty, so a key with no valid entries of a kind keeps
		// any earlier list for that key and kind.
		if (!months.isEmpty())
			monthValues.put(key, Collections.unmodifiableList(months));
		
		if (!exportMonths.isEmpty())
			exportMonthValues.put( key, Collections.unmodifiableList(exportMonths));
		
		if (!dates.isEmpty())
			dateValues.put(key, Collections.unmodifiableList(dates));
		
		if (!exportDates.isEmpty())
			exportDateValues.put( key, Collections.unmodifiableList( exportDates));
	}
}
