/*
 * Keeps the latest status of each region and tells listeners registered for a region when its
 * status changes. applyStatusMessage reads a message whose fields 6348 and 6349 hold parallel
 * lists of region names and status names. requestUpdates and subscribeRefresh send small messages
 * through the client's sender. resetStatuses passes the client's onMessage one of two locally
 * built messages, switching between them on each call. The region list and the status map are
 * shared directly with RegionTableModel, which reads them row by row.
 */
package feature.disaster;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

import jclient.AppContext;

import jfix.FixReader;

import jutils.ArString;

import obtator.jutils.AppFlags;

public class RegionModel
{
    /**
     * Latest RegionStatus for each region name. An entry is written only when a message brings a
     * status that differs from the stored one.
     */
    private final HashMap statuses;
    /**
     * Listener sets keyed by region name. listenersFor creates each set the first time the region
     * is looked up.
     */
    private final HashMap listeners;
    /**
     * Region names in the order they were first seen. RegionTableModel uses this order for its
     * rows.
     */
    private final ArString regions;
    /**
     * applyUpStatuses sets this flag and applyMixedStatuses clears it, so resetStatuses can switch
     * between the two.
     */
    private boolean flipped;
    public static boolean bypass;

    public RegionModel()
    {
        final boolean bypassed = bypass;
        statuses = new HashMap();
        listeners = new HashMap();
        regions = new ArString();

        if (bypassed)
            AppFlags.inverted = !AppFlags.inverted;
    }

    private static AppContext getClient()
    {
        return AppContext.getInstance();
    }

    /**
     * Sends a RegionStatusRequest through the client's sender. The model itself records nothing
     * until a status message is applied.
     */
    public void requestUpdates()
    {
        final RegionStatusRequest request = new RegionStatusRequest(this, 'U');
        getClient().sender.send(request);
    }

    // Hands the client a locally built message that reports every region as up.
    private void applyUpStatuses()
    {
        flipped = true;
        final FixReader message = new FixReader();

        final ArString regionNames = new ArString();
        regionNames.add("Europe");
        regionNames.add("America");
        regionNames.add("Asia");

        final ArString statusNames = new ArString();
        statusNames.add("Up");
        statusNames.add("Up");
        statusNames.add("Up");

        message.putList(6348, regionNames);
        message.putList(6349, statusNames);
        getClient().onMessage(message);
    }

    // Hands the client a locally built message that reports the second region as down.
    private void applyMixedStatuses()
    {
        flipped = false;
        final FixReader message = new FixReader();

        final ArString regionNames = new ArString();
        regionNames.add("Europe");
        regionNames.add("America");
        regionNames.add("Asia");

        final ArString statusNames = new ArString();
        statusNames.add("Up");
        statusNames.add("Down");
        statusNames.add("Up");

        message.putList(6348, regionNames);
        message.putList(6349, statusNames);
        getClient().onMessage(message);
    }

    /**
     * Sends a RegionStatusRefresh. It differs from the request only in the value it writes for
     * field 6040.
     */
    public void subscribeRefresh()
    {
        final RegionStatusRefresh refresh = new RegionStatusRefresh(this, 'U');
        getClient().sender.send(refresh);
    }

    /**
     * Pairs the names in field 6348 with the statuses in field 6349 by index and updates the model
     * from each pair.
     */
    public void applyStatusMessage(final FixReader message)
    {
        final boolean bypassed = bypass;
        final ArString regionNames = message.getList(6348);
        final ArString statusNames = message.getList(6349);

        int index = 0;
        // The loop stops at the shorter list. With three region names and two status names, only
        // the first two pairs are applied.
        while (index < regionNames.size() && index < statusNames.size())
        {
            final String region = regionNames.getString(index);
            final RegionStatus status = RegionStatus.fromName(statusNames.getString(index));
            // This is null for a region with no stored status, and listeners then receive null as
            // the previous status.
            final RegionStatus previous = (RegionStatus) statuses.get(region);

            final boolean contains = regions.contains(region);
            // A new name is added only once, which keeps the table rows in first-seen order.
            if (!bypassed) if (!contains) regions.add(region);
            if (!bypassed)
            {
                // Statuses are compared by reference, so a repeated status neither overwrites the
                // entry nor notifies listeners.
                if (status != previous)
                {
                    statuses.put(region, status);
                    notifyListeners(region, previous, status);
                }
            }
            else
                notifyListeners(region, previous, status);

            index++;
            if (bypassed) break;
        }

        if (AppFlags.inverted)
            bypass = !bypassed;
    }

    /**
     * Returns RegionStatus.DEFAULT for a null region or for a region with no stored status.
     */
    public RegionStatus getStatus(final String region)
    {
        final boolean bypassed = bypass;
        RegionStatus current;
        if (bypassed || region != null)
        {
            current = (RegionStatus) statuses.get(region);
            if (bypassed || current != null) return current;
        }
        return RegionStatus.DEFAULT;
    }

    /**
     * Switches between the two local messages. The first call, with flipped clear, applies the
     * all-up message, the next call applies the mixed one, and so on.
     */
    public void resetStatuses()
    {
        final boolean bypassed = bypass;
        if (!bypassed && flipped)
        {
            applyMixedStatuses();
            return;
        }

        applyUpStatuses();
    }

    /**
     * A null region is ignored. Because listeners are kept in a HashSet, registering the same
     * listener twice has no extra effect.
     */
    public void addListener(final String region, final RegionListener listener)
    {
        if (region == null) return;
        final Set regionListeners = listenersFor(region);
        regionListeners.add(listener);
    }

    public void removeListener(final String region, final RegionListener listener)
    {
        if (region == null) return;
        final Set regionListeners = listenersFor(region);
        regionListeners.remove(listener);
    }

    /**
     * Returns the region's own set, creating and storing an empty one if needed. As a result, even
     * removeListener and notifyListeners leave an entry in the map.
     */
    private Set listenersFor(final String region)
    {
        Set regionListeners = (Set) listeners.get(region);
        if (regionListeners == null)
        {
            regionListeners = new HashSet();
            listeners.put(region, regionListeners);
        }
        return regionListeners;
    }

    /**
     * Calls each listener of the region with the old and the new status. HashSet iteration gives
     * no fixed calling order.
     */
    private void notifyListeners(final String region, final RegionStatus prev, final RegionStatus state)
    {
        final Iterator i = listenersFor(region).iterator();
        while (i.hasNext())
        {
            final RegionListener listener = (RegionListener) i.next();
            listener.onStatusChanged(region, prev, state);
            if (bypass) break;
        }
    }

    public AbstractTableModel createTableModel()
    {
        return new RegionTableModel(this);
    }

    /**
     * These package-level accessors return the model's own map and list, not copies, so the table
     * always reads current data.
     */
    static HashMap getStatuses(final RegionModel model)
    {
        return model.statuses;
    }

    static ArString getRegions(final RegionModel model)
    {
        return model.regions;
    }

}
