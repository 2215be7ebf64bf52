/*
 * Map from keys to list stylers. It creates each styler once and reuses it for later requests with
 * the same key.
 */
package jclient.selectmenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import jfix.OrderType;

import jutils.DateCalendar;

class MenuItemCache extends HashMap
{

	/**
	 * The current year at class load, integer-divided by 100 below, so every key is prefixed with
	 * the year's century part.
	 */
	private final static int baseValue = new DateCalendar().get( Calendar.YEAR);
	private final static String baseKey = String.valueOf( baseValue / 100);
	
	JtsListStyler getOrCreate( MenuItemData data, OrderType orderType, String orderName, String symbolDescription, String tooltip)
	{
		String key = baseKey + symbolDescription;
		JtsListStyler listStyler = (JtsListStyler)get( key);
		if( listStyler == null)
		{
			listStyler = new JtsListStyler( data, orderType, orderName, key, tooltip);
			put( key, listStyler);
		}
		return listStyler;
	}

	List sortedValues()
	{
		List values = new ArrayList();
		for( Object o : values())
		{
			values.add( o);
		}
		// Sorts by the stylers' natural ordering; a value that is not Comparable would throw
		// ClassCastException.
		Collections.sort( values);
		return values;
	}
	
}
