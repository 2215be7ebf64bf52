package scanner;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Map;
import java.util.List;

/**
 * The location tree of the scanner parameters: the top-level locations, each with its children.
 */
public class LocationTree extends ScannerList<Location>
{
    /** The location codes the scan type's location filter lets through; null for every location. */
    private Set filter;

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
     * The codes of the scanned locations at or below the locations with the codes (one, or several
     * comma separated as an instrument names them), comma separated; empty when the tree has none.
     */
    public String find(String code)
    {
        StringBuilder codes = new StringBuilder();
        for (Iterator it = (code == null ? ScannerListItem.EMPTY_SET : ScannerListItem.parseCommaSet(code)).iterator(); it.hasNext();)
        {
            Location location = nodeWithCode((String) it.next());
            if (location != null)
            {
                appendLeafCodes(location, codes);
            }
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

    /**
     * Keeps the tree to the locations the filter names and those below them, until another filter
     * is applied; the filter is the scan type's "code:props;code2:props2" pairs, whose codes count
     * here. An empty filter lets every location through.
     */
    public void applyFilter(String pairs)
    {
        filter = (pairs == null || pairs.length() == 0) ? null : new LinkedHashSet();
        if (filter != null)
        {
            for (StringTokenizer tokens = new StringTokenizer(pairs, ";"); tokens.hasMoreTokens();)
            {
                String pair = tokens.nextToken();
                filter.add(pair.substring(0, pair.indexOf(':')));
            }
        }
    }

    /**
     * The codes of the leaf locations at or below each location the codes (comma separated) name
     * that the filter lets through and that meet the criteria: a location's leaves comma
     * separated, the groups of several locations joined by ';'; empty when none.
     */
    public String getLocations(String codes, DeliveryCriteria criteria)
    {
        StringBuilder result = new StringBuilder();
        for (Iterator it = (codes == null ? ScannerListItem.EMPTY_SET : ScannerListItem.parseCommaSet(codes)).iterator(); it.hasNext();)
        {
            Location location = nodeWithCode((String) it.next());
            Set leaves = new LinkedHashSet();
            if (location != null)
            {
                collectLeaves(location, criteria, filter == null, leaves, false);
            }
            if (leaves.isEmpty())
            {
                continue;
            }
            if (result.length() > 0)
            {
                result.append(';');
            }
            result.append(join(leaves));
        }
        return result.toString();
    }

    /**
     * The location of the instrument: the one its location code names, the first found of several
     * (with selectedOnly, only one the user has set); null when the tree has none of them.
     */
    public Location findNode(Instrument instrument, boolean selectedOnly)
    {
        String codes = instrument.getLocationCode();
        String[] names = (codes == null) ? new String[0] : codes.split(",");
        for (int i = 0; i < names.length; i++)
        {
            Location location = nodeWithCode(names[i].trim());
            if (location != null && (!selectedOnly || location.isSet()))
            {
                return location;
            }
        }
        return null;
    }

    /**
     * The exchanges of the leaf locations at or below the node (a leaf's code ends with its
     * exchange: "STK.NASDAQ"), comma separated; an API scan takes every leaf, the workstation's
     * only those the filter lets through. Empty for no node.
     */
    public String getExchanges(Location node, boolean api)
    {
        Set exchanges = new LinkedHashSet();
        if (node != null)
        {
            collectLeaves(node, DeliveryCriteria.ANY, api || filter == null, exchanges, true);
        }
        return join(exchanges);
    }

    private void collectLeaves(Location location, DeliveryCriteria criteria, boolean passed, Set into, boolean exchanges)
    {
        String code = location.getLocationCode();
        passed = passed || (code != null && filter.contains(code));
        if (!location.isLeaf())
        {
            for (Iterator it = location.getChildren().iterator(); it.hasNext();)
            {
                collectLeaves((Location) it.next(), criteria, passed, into, exchanges);
            }
        }
        else if (passed && code != null && location.meets(criteria))
        {
            into.add(exchanges ? code.substring(code.lastIndexOf('.') + 1) : code);
        }
    }

    private static String join(Set items)
    {
        StringBuilder text = new StringBuilder();
        for (Iterator it = items.iterator(); it.hasNext();)
        {
            if (text.length() > 0)
            {
                text.append(',');
            }
            text.append(it.next());
        }
        return text.toString();
    }
}
