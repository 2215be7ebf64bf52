package jclient.selectmenu;

import jutils.TypeMarker;

/**
 * Marker type with no members of its own.
 */
public interface MenuItemMarker extends TypeMarker
{

}
