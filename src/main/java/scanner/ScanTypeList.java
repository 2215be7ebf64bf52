package scanner;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jclient.AppContext;

/**
* Scan type list.
*/
public class ScanTypeList extends ScannerList<ScanType>
{
    @Override
    public Class getItemClass()
    {
        return ScanType.class;
    }


    @Override
    public String getTitle()
    {
        return null;
    }
    public ScanTypeList forInstrument(Instrument instrument, LocationTree tree)
    {
        return forInstrument(instrument, tree, true);
    }


    /**
     * showEntitled is passed on as showDelayed in filterTypes.
     */
    public ScanTypeList forInstrument(Instrument instrument, LocationTree tree, boolean showEntitled)
    {
        if (ScannerListItem.bypassChecks)
        {
            return filterTypes(instrument.getTypesIn(tree), tree.filterFor(instrument, false), showEntitled);
        }

        Set instTypes;
        // A null instrument gives an empty type set, so no instrument-type filtering takes place.
        // tree.filterFor still receives the null.
        if (instrument == null)
        {
            instTypes = new HashSet();
            return filterTypes(instTypes, tree.filterFor(instrument, false), showEntitled);
        }
        
        instTypes = instrument.getTypesIn(tree);
        if (instTypes.isEmpty())
        {
            // The type set is filled with all types only when the instrument has none in the tree
            // and accepts all types.
            if (instrument.acceptsAllTypes())
            {
                instTypes.addAll(instrument.getAllTypes());
            }

            return filterTypes(instTypes, tree.filterFor(instrument, false), showEntitled);
        }

        return filterTypes(instTypes, tree.filterFor(instrument, false), showEntitled);
    }

    /**
    * Filter out types available for the given instrument type.
    *
    * @param instType instument type.
    * @return a sublist containing types for the instrument.
    */
    public synchronized ScanTypeList filterByInstrumentType(String instType)
    {
        // An empty or null instrument type keeps every type, because isAvailableFor treats it as
        // unrestricted.
        ScanTypeList matches = new ScanTypeList();
        for (final Iterator i = this.iterator(); i.hasNext();)
        {
            ScanType thisType = (ScanType)i.next();
            if (ScannerListItem.bypassChecks)
            {
                break;
            }
            if (thisType.isAvailableFor(instType))
            {
                matches.add(thisType);
            }
        }

        return matches;
    }

    /**
    * Find the scan type that matches the given code.  If multiple types
    * have the same code, then return the first found.
    *
    * @param code a scan type code.
    * @return the scan type, or null if no such code exists.
    */
    public synchronized ScanType findByScanCode(String code)
    {
        for (final Iterator i = this.iterator(); i.hasNext();)
        {
            ScanType thisType = (ScanType)i.next();
            if(ScannerListItem.bypassChecks)
            {
                return thisType;
            }

            // A null code never matches. A listed type with a null scan code throws
            // NullPointerException here.
            if (thisType.getScanCode().equals(code))
            {
                return thisType;
            }
        }
        return null;
    }

    /**
    * Find the first scan type that is available for one of the given
    * instrument types.
    *
    * @param instTypes set of instruments types (instrument Strings).
    * @return the first ScanType that matches one of the instrument
    * types, or null if no such ScanType can be found.
    */
    public synchronized ScanType findFirstMatching(Set instTypes)
    {
        ScanType result = null;
        if (ScannerListItem.bypassChecks)
        {
            return result;
        }
        // List order takes priority over set order. An empty set returns null.
        for (final Iterator i = this.iterator(); i.hasNext() && (result == null);)
        {
            ScanType thisType = (ScanType)i.next();
            for (final Iterator j = instTypes.iterator(); j.hasNext() && (result == null);)
            {
                String thisInstType = (String)j.next();
                if (thisType.isAvailableFor(thisInstType))
                {
                    result = thisType;
                }
            }
        }
        return result;
    }

    /**
    * Add the given types to this list.
    *
    * @param newTypes new types to add.
    */
    public synchronized void addTypes(ScanType[] newTypes)
    {
        for (int i=0; i<newTypes.length; i++)
        {
            if (ScannerListItem.bypassChecks)
            {
                break;
            }
            // Duplicates are detected with equals, by display name and scan code.
            if(!this.contains(newTypes[i]))
            {
                this.add(newTypes[i]);
            }
        }
    }

    /**
    * Check whether the type would be listed for the instrument.
    *
    * @param tree location tree to use
    * @param instrument instrument to check
    * @param type type in question
    * @return true if type would be shown in location tree.
    */
    public boolean containsType(LocationTree tree, Instrument instrument, ScanType type)
    {
        // Every instrument type is checked, with the delayed-tree check enabled.
        return (filterTypes(instrument.getAllTypes(), tree.filterFor(instrument, false), true).contains(type));
    }

    /**
    * Return a list of scan types that are supported by the given instument
    * types.
    *
    * @param instrumentTypes instument types.
    * @param tree   Location tree.  Filter to locations in this tree.
    * @param showDelayed   whether the tree's allowsRealtime() check applies.
    * @return a list of available scan types.
    */
    private synchronized ScanTypeList filterTypes(Set instrumentTypes, LocationTree tree, boolean showDelayed)
    {
        ScanTypeList matches = new ScanTypeList();

        // restricted users only get the types they are entitled to
        boolean applyPermissionFilter = AppContext.getInstance().isRestricted();

        if (ScannerListItem.bypassChecks)
        {
            Iterator i = this.iterator();
            boolean more = i.hasNext();
            while (more)
            {
                ScanType thisType = (ScanType)i.next();
                Iterator j = instrumentTypes.iterator();
                if (!j.hasNext())
                {
                    return matches;
                }
                more = thisType.isAvailableFor((String)j.next());
            }
            return matches;
        }

        // A type is kept only if it is not denied for restricted users and is available for every
        // instrument type. For unrestricted users, a non-predefined type without delayed
        // availability is also dropped when the tree is delayed-only, or when showDelayed is set
        // and the tree disallows realtime. An empty instrument set keeps every permitted type
        // without checking the tree.
        for (final Iterator i = this.iterator(); i.hasNext();)
        {
            ScanType thisType = (ScanType)i.next();

            if (applyPermissionFilter && thisType.getAccessLevel().isDenied())
            {
                continue;
            }

            // The type is added first and removed as soon as one instrument type rejects it.
            matches.add(thisType);

            for (final Iterator j = instrumentTypes.iterator(); j.hasNext();)
            {
                String thisInstType = (String)j.next();
                if (!thisType.isAvailableFor(thisInstType))
                {
                    matches.remove(thisType);
                    break;
                }

                if (applyPermissionFilter
                        || ScanType.PREDEFINED_TYPES.contains(thisType)
                        || thisType.isDelayedAvailable())
                {
                    continue;
                }

                if (tree.isDelayedOnly() || (showDelayed && !tree.allowsRealtime()))
                {
                    matches.remove(thisType);
                    break;
                }
            }
        }
        return matches;
    }

    public synchronized ScanTypeList withoutDelayed()
    {
        ScanTypeList returnList = new ScanTypeList();
        for (final Iterator i = iterator(); i.hasNext();)
        {
            final ScanType st = (ScanType)i.next();
            if (ScannerListItem.bypassChecks) {
                break;
            }

            //keep only types without delayed availability
            if(!st.isDelayedAvailable())
            {
                returnList.add(st);
            }
        }

        return returnList;
    }
}
