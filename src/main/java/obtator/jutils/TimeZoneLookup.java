/*
 * Builds three lookup tables from lowercase time zone names to TimeZone objects, plus a sorted
 * array of display names, once at class load, skipping ids in an exclusion list. Each table key
 * carries a suffix telling whether the zone observes daylight time, so findTimeZone and
 * findTimeZoneByName try a name with both suffixes in a chosen order through lookupZone. sameZone
 * and sameDaylightName compare zones by display names, daylight use and raw offset. All state is
 * static and filled in the static block, so the exclusion list is complete before registerZones
 * and buildDisplayNames read it.
 */
package obtator.jutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.TreeSet;

public class TimeZoneLookup {
	private static final String gmtName = "gmt";
	private static final String greenwichName = "greenwich mean time";
    private static final String nightSuffix = "_NIGHT";
    private static final String daylightSuffix = "_DAYLIGHT";
    public static final String EMPTY = "";
    
    /**
     * zonesByLongName holds long display names and ids, zonesByStandardName short standard names,
     * and zonesByDaylightName long daylight names; every key is lowercase with the suffix putZone
     * appends.
     */
    private final static HashMap zonesByLongName = new HashMap();
    private final static HashMap zonesByStandardName = new HashMap();
    private final static HashMap zonesByDaylightName = new HashMap();
    private final static ArrayList excludedIds = new ArrayList();
    private static final Object[] displayNames;
    
    static {
    	// time zone ids left out of the lookup tables and the display names
    	excludedIds.add("Cuba");
    	excludedIds.add("America/Havana");
    	excludedIds.add("US/Michigan");
    	excludedIds.add("US/Indiana-Starke");
    	excludedIds.add("US/Pacific-New");
    	excludedIds.add("America/Knox_IN");
    	excludedIds.add("America/Indiana/Knox");
    	excludedIds.add(EMPTY);
    	
    	// register these ids before the available ones, so they win on equal names
    	registerZones(new String[] {
    		EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, 
    		EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, 
    		EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, 
    		EMPTY, EMPTY, 
    	});
    	
    	registerZones(TimeZone.getAvailableIDs());
    	
        displayNames = buildDisplayNames();
    }
    
    public static boolean isExcluded(String id)
    {
    	return excludedIds.contains(id);
    }

	private static void registerZones(String[] ids) 
	{
        for (int i = 0; i < ids.length; i++) 
        {
            TimeZone tz = TimeZone.getTimeZone(ids[i]);
            
            // The check uses the id of the zone getTimeZone resolved, not the requested string.
            if ( ! excludedIds.contains(tz.getID()))
            {
	            // Display names come from the default locale at class load.
	            putZone(zonesByLongName, tz.getDisplayName().toLowerCase(), tz);
	            putZone(zonesByLongName, tz.getID().toLowerCase(), tz);
	        	putZone(zonesByStandardName, tz.getDisplayName(false, TimeZone.SHORT).toLowerCase(), tz);
	        	putZone(zonesByDaylightName, tz.getDisplayName(true, TimeZone.LONG).toLowerCase(), tz);
            }
        }
    }
	
	private static void putZone(HashMap zones, String zoneName, TimeZone tz) 
	{
		// Example: a zone with daylight time whose long name is "Eastern Standard Time" is stored
		// as "eastern standard time_DAYLIGHT"; a zone without daylight time gets "_NIGHT".
		zoneName = zoneName + (tz.useDaylightTime() ? daylightSuffix : nightSuffix);
		// The first zone stored under a key stays, and later zones with the same key are dropped.
		if (!zones.containsKey(zoneName))
		{
			zones.put(zoneName, tz);
		}
	}
	    
    private static Object[] buildDisplayNames() 
    {
    	// TreeSet sorts the names and keeps one copy of a name shared by several ids.
    	TreeSet names = new TreeSet();
    	
	    String[] ids = TimeZone.getAvailableIDs();	    
	    for (int i=0; i<ids.length; i++) 
	    {
	    	try {
		    	TimeZone tz = TimeZone.getTimeZone(ids[i]);
		    	if ( ! excludedIds.contains(tz.getID()))
		    	{
		    		names.add(tz.getDisplayName());	    		
		    	}
	    	} catch (Exception e) {	 
	    		AppLog.g(e);
	    	}	        
	    }    	    
		
		return names.toArray();
	}	
    
    public static TimeZone findTimeZone(String timeZoneName) 
    {
    	TimeZone timeZone = null;
    	// timeZoneName must not be null, as toLowerCase would throw NullPointerException.
    	String lc = timeZoneName.toLowerCase();
    	
    	boolean isGMT = false;
    	
		// Only "gmt" and "greenwich mean time", in any case, can set isGMT.
		if (lc.equals(gmtName) || lc.equals(greenwichName)) {
			isGMT = AppFlags.a(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT).toLowerCase(), EMPTY) ? false : true;
		}
		
		// Night is tried first when isGMT is set or the default zone has no daylight time.
		// Example: with a daylight-using default zone and input "EST", the key "est_DAYLIGHT" is
		// tried, then "est_NIGHT"; the first hit wins, and null comes back if neither matches.
		String[] suffixes = (isGMT || !TimeZone.getDefault().useDaylightTime()) ? nightFirstSuffixes : daylightFirstSuffixes;
		for (int i=0; i<suffixes.length; i++) {
			timeZone = lookupZone(timeZoneName.toLowerCase() + suffixes[i]);
	        if (timeZone != null) {
	            break;
	        }
		}
		
		return timeZone;		
	}
    
    public static TimeZone findTimeZoneByName(String timeZoneName) {
        boolean bIsDayLight = false;    
        
        TimeZone timeZone = null;
        String lc = timeZoneName.toLowerCase();
    	
        if (lc.equals(gmtName) ||lc.equals(greenwichName) ) 
        {
            bIsDayLight = false;
        }
        
        // Unlike findTimeZone, the night suffix is always tried first, whatever the default zone.
        for (String suffix : nightFirstSuffixes) 
        {
            timeZone = lookupZone(timeZoneName.toLowerCase() + suffix);
            if (timeZone != null) 
            {
                break;
            }
        }
        
        return timeZone;
    }
    
    private static TimeZone lookupZone(String zoneName)
    {
        // Long names and ids are searched first, so a hit there hides matches in the standard and
        // daylight tables.
        TimeZone timeZone = (TimeZone)zonesByLongName.get(zoneName);
        if (timeZone == null) 
        {
        	timeZone = (TimeZone)zonesByStandardName.get(zoneName);
        }
        if (timeZone == null) 
        {
        	timeZone = (TimeZone)zonesByDaylightName.get(zoneName);
        }
        return timeZone;
    }	
    
    /**
     * These arrays are set after the static block, which uses only the suffix constants; lookups
     * read them once class initialisation has finished.
     */
    private static final String[] nightFirstSuffixes = {nightSuffix, daylightSuffix};
    private static final String[] daylightFirstSuffixes = {daylightSuffix, nightSuffix};
    	    
    public static Object[] getDisplayNames()
    {
    	// Each call returns the same array, so a caller's change is seen by later callers.
    	return displayNames;
    }
    
    public static boolean sameZone(TimeZone tz1, TimeZone tz2)
    {
    	// The same reference, including both null, counts as the same zone.
    	if (tz1 == tz2) {
			return true;
		}
    	
    	if (tz1 == null || tz2 == null) {
			return false;
		}

    	// Both names are standard-time names (false flag); current offsets and transition rules
    	// are not compared.
    	String name1 = tz1.getDisplayName(false, TimeZone.SHORT);
        String daylightName1 = tz1.getDisplayName(false, TimeZone.LONG); 
        String name2 = tz2.getDisplayName(false, TimeZone.SHORT);
        String daylightName2 = tz2.getDisplayName(false, TimeZone.LONG);
        
        boolean useDaylight1 = tz1.useDaylightTime();
        boolean useDaylight2 = tz2.useDaylightTime();
        long offset1 = tz1.getRawOffset();
        long offset2 = tz2.getRawOffset();
        
        return name1.equals(name2) && daylightName1.equals(daylightName2) && useDaylight1 == useDaylight2 && offset1 == offset2;
    }
    
    public static boolean sameDaylightName(TimeZone tz1, TimeZone tz2)
    {
    	// Returns false when either argument is null, even when both are; otherwise compares long
    	// standard-time names.
    	if (tz1 == null || tz2 == null) {
			return false;
		}
    	
    	return tz1.getDisplayName(false, TimeZone.LONG).equals(tz2.getDisplayName(false, TimeZone.LONG));
    }
}
