package scanner;

import java.util.Iterator;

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
}
