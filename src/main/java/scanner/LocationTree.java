package scanner;

import java.util.Iterator;
import java.util.Map;
import java.util.List;

/**
 * The location tree of the scanner parameters: the top-level locations, each with its children.
 */
public class LocationTree extends ScannerList<Location>
{
    @Override
    public Class getItemClass()
    {
        return Location.class;
    }

    @Override
    public String getTitle()
    {
        return null;
    }

    /**
     * The location with the code, searched through the whole tree; null when there is none.
     */
    private Location nodeWithCode(String code)
    {
        for (Iterator it = iterator(); it.hasNext();)
        {
            Location location = (Location) it.next();
            if (!location.hasLocationCode(code))
            {
                continue;
            }
            if (code.equals(location.getLocationCode()) || location.getChildren() == null)
            {
                return location;
            }
            return location.getChildren().nodeWithCode(code);
        }
        return null;
    }

    /**
     * The display name of the location with the code; null when the tree has no such location.
     */
    public String getLocationName(String code)
    {
        Location location = nodeWithCode(code);
        return location == null ? null : location.getDisplayName();
    }

    /**
     * The part of the tree where the instrument is scanned: the locations that list its code (any
     * location for no instrument), and the parents of such locations with only those children.
     * With selectedOnly, only the locations the user has set are kept.
     */
    public LocationTree filterFor(Instrument instrument, boolean selectedOnly)
    {
        LocationTree result = new LocationTree();
        for (Iterator it = iterator(); it.hasNext();)
        {
            Location location = (Location) it.next();
            if (!location.isLeaf())
            {
                LocationTree children = location.getChildren().filterFor(instrument, selectedOnly);
                if (!children.isEmpty())
                {
                    result.add(location.withChildren(children));
                }
                continue;
            }
            boolean scanned = instrument == null || location.getInstruments().contains(instrument.getCode());
            if (scanned && (!selectedOnly || location.isSet()))
            {
                result.add(location);
            }
        }
        return result;
    }

    /**
     * Whether some location of the tree offers realtime data.
     */
    public boolean allowsRealtime()
    {
        for (Iterator it = iterator(); it.hasNext();)
        {
            Location location = (Location) it.next();
            if (location.isLeaf() ? !location.isDelayedOnly() : location.getChildren().allowsRealtime())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the tree has locations and all of them offer only delayed data.
     */
    public boolean isDelayedOnly()
    {
        return !isEmpty() && !allowsRealtime();
    }

    /**
     * The codes of the scanned locations at or below the location with the code, comma separated;
     * empty when the tree has no such location.
     */
    public String find(String code)
    {
        Location location = code == null ? null : nodeWithCode(code);
        StringBuilder codes = new StringBuilder();
        if (location != null)
        {
            appendLeafCodes(location, codes);
        }
        return codes.toString();
    }

    private static void appendLeafCodes(Location location, StringBuilder codes)
    {
        if (location.isLeaf())
        {
            if (codes.length() > 0)
            {
                codes.append(',');
            }
            codes.append(location.getLocationCode());
            return;
        }
        for (Iterator it = location.getChildren().iterator(); it.hasNext();)
        {
            appendLeafCodes((Location) it.next(), codes);
        }
    }

    /**
     * Adds the locations the user has selected, through the whole tree, to the list; with a map,
     * also maps each one's code to it.
     */
    public void collectSelected(List locations, Map byCode)
    {
        for (Iterator it = iterator(); it.hasNext();)
        {
            Location location = (Location) it.next();
            if (location.isSet())
            {
                locations.add(location);
                if (byCode != null)
                {
                    byCode.put(location.getLocationCode(), location);
                }
            }
            if (!location.isLeaf())
            {
                location.getChildren().collectSelected(locations, byCode);
            }
        }
    }
}
