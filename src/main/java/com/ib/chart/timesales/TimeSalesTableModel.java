package com.ib.chart.timesales;

import java.awt.Component;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JTable;

import solleza.xml.PriceTick;
import chart.settings.ColumnDescription;
import chart.settings.IConfigurableColumn;
import chart.settings.TimeSalesColumns;
import jtable.basic.ActionRenderer;
import jtable.basic.ColumnList;
import jclient.RowList;

import ji18n.Language;

/**
* Table model for the time and sales table
*/
public class TimeSalesTableModel extends TimeSalesBaseModel implements TimeSalesSink {
    /** Maximum number of rows to keep */
    private static final int	MAX_ROWS	= 1000;

    /** Current ordering mode */
    private TradeOrderComparator	mode	= TradeOrderComparator.DESCENDING;

    /** True if in realtime mode */
    private boolean realtime;

    /** First trade time for realtime data */
    private long	firstTime;

    /** Maximum tick time for realtime data */
    private long	maxTime;

    /** True once the flagged marker record has been added */
    private boolean	pendingTrim;

    /** Time filter */
    private MidpointFilter	timeFilter;

    /** Realtime filter */
    private MidpointFilter	realtimeFilter;

    /** Price filter */
    private VwapAccumulator	priceFilter;

    /** Volume filter */
    private VolumeAccumulator	volumeFilter;

    /**
     * Lowest-time threshold; Long.MAX_VALUE means unset, and the price and volume filters are
     * skipped until setStart replaces it.
     */
    private long	minTime		= Long.MAX_VALUE;

    /**
     * Price threshold; Double.MAX_VALUE until setPrice is called, restored by reset.
     */
    private double	minPrice	= Double.MAX_VALUE;

    /**
     * Passed as the multiplier to the price filter and as the factor to the volume filter.
     */
    private int		minVolume;

    /** True if updating filters */
    private boolean	updating;

    /** Last time */
    private long	lastTime	= 0;

    /** Kinds of data shown; data of a hidden kind is not added */
    private boolean	tradesShown	= true;
    private boolean	bidsShown	= true;
    private boolean	asksShown	= true;

    public void setTradesShown( boolean b) {
        tradesShown = b;
    }

    public void setBidsShown( boolean b) {
        bidsShown = b;
    }

    public void setAsksShown( boolean b) {
        asksShown = b;
    }

    /**
     * Only in realtime mode does addSale track tick and trade times, add the flagged marker and
     * trim to MAX_ROWS.
     */
    public void setRealtime( boolean b) {
        this.realtime  = b;
    }

    public void setStart( long t) {
        minTime = t;
    }

    public void setPrice( double d) {
        minPrice = d;
    }

    public void setCount( int c) {
        minVolume = c;
    }

    protected void onSale( TimeSalesRecord2 rec) {
    }

    public TimeSalesTableModel( ColumnList columns) {
        super( columns);
    }

    @Override
	public void prepareRenderer( JTable table, Component comp, int rowIdx, int colIdx, boolean isSelected, boolean hasFocus) {
        super.prepareRenderer( table, comp, rowIdx, colIdx, isSelected, hasFocus);
        ActionRenderer.paintAlternatingRow( this, comp, rowIdx, colIdx, isSelected);
        ActionRenderer.prepareRenderer(table, this, comp, ActionRenderer.defaultRenderer, rowIdx, colIdx, isSelected, hasFocus);
    }

    /**
     * @return Last time
     */
    public long getLastTime() {
        return lastTime;
    }

    /**
     * Stores into lastTime, the value getLastTime returns; TickDispatcher calls this on timeout.
     */
    public void setEnd( long t) {
        lastTime = t;
    }

    @Override
	public void onRows( PriceTick t, long end) {
        if (tradesShown)
            addSale( t.getTimeMillis(), t, TradeQueryType.LAST, end);
    }

    @Override
	public void onHeader( PriceTick t, long end) {
        if (bidsShown)
            addSale( t.getTimeMillis(), t, TradeQueryType.BID, end);
    }

    @Override
	public void onFooter( PriceTick t, long end) {
        if (asksShown)
            addSale( t.getTimeMillis(), t, TradeQueryType.ASK, end);
    }

    @Override
	public void addRecord( TimeSalesRecord r, long end) {
        if (tradesShown)
            addSale( r.getTime(), r, TradeQueryType.FILL, end);
    }

    public void addRange( long start, long end) {
    }

    public void flush() {
    }

    /**
     * Restores the unset sentinels and clears the realtime tracking, so the next realtime trade
     * adds a new flagged marker.
     */
    @Override
	public void reset() {
        super.reset();
        minTime = Long.MAX_VALUE;
        minPrice = Double.MAX_VALUE;
        firstTime = maxTime = 0;
        pendingTrim = false;
    }

    /**
     * Recalculate record times, reapply the filters and refresh the view
     */
    public synchronized void clear() {
        // Times are rebuilt before filtering so the filters and the sort see one unique time per
        // record.
        recalcTimes();

        applyRealtimeFilter();
        applyPriceFilter();
        applyVolumeFilter();

        refreshView();
        // Fired after refreshView so the table redraws from the re-sorted rows.
        fireTableDataChanged();
    }

    private void recalcTimes() {
        // Keep times unique
        UniqueTimeSet uniqueTimes = new UniqueTimeSet();

        // Iterates the rows in their current order, so equal base timestamps get unique times in
        // that order.
        for (TimeSalesRecord2 rec : ((List<TimeSalesRecord2>)getRows().asList())) {
            rec.setCurrentTime( uniqueTimes.nextUniqueTime( rec.getBaseTimestamp()) );
        }
    }

    /**
     * Enabling replaces both filters with new instances, so earlier filter state is dropped.
     */
    public void setFilterEnabled( boolean on) {
        if (on) {
            timeFilter = new ChartRecordFilter( this, false);
            realtimeFilter = new MidpointFilter( true);
        } else {
            timeFilter = null;
            realtimeFilter = null;
        }
    }

    public void setPriceFilter( boolean on) {
        priceFilter = on ? new VwapAccumulator() : null;
    }

    public void setVolumeFilter( boolean on) {
        volumeFilter = on ? new VolumeAccumulator() : null;
    }

    /**
     * Apply realtime and time filters
     */
    void applyTimeFilter() {
        applyRealtimeFilter();
        if (timeFilter != null) {
            applyFilter( timeFilter, false);
        }
    }

    /**
     * Apply realtime filter
     */
    private void applyRealtimeFilter() {
        if (realtimeFilter != null) {
            applyFilter( realtimeFilter, false);
            // Reset after each pass, so one application leaves no state for the next call.
            realtimeFilter.reset();
        }
    }

    /**
     * Apply price filter
     */
    private void applyPriceFilter() {
        // Skipped until setStart has given minTime a value other than Long.MAX_VALUE.
        if (priceFilter != null && minTime != Long.MAX_VALUE) {
            priceFilter.setCumulativeSize( minTime);
            priceFilter.setAveragePrice( minPrice);
            priceFilter.setMultiplier( minVolume);
            applyFilter( priceFilter, false);
        }
    }

    /**
     * Apply volume filter
     */
    private void applyVolumeFilter() {
        if (volumeFilter != null && minTime != Long.MAX_VALUE) {
            // The narrowing cast keeps only the low 32 bits of minTime, so times past the int
            // range wrap.
            volumeFilter.setTotal( (int) minTime);
            volumeFilter.setFactor( minVolume);
            applyFilter( volumeFilter, false);
        }
    }

    /**
     * Apply the filter
     * @param filter
     * @param stopOnFirstMatch Will stop applying filter as soon as a matching entry is found
     */
    private void applyFilter( RecordVisitor filter, boolean stopOnFirstMatch) {
        for (TimeSalesRecord2 rec : (List<TimeSalesRecord2>)getRows().asList()) {
            // The visitor runs on every record visited, even when the loop does not stop early.
            if (matches( filter, rec) && stopOnFirstMatch) {
                break;
            }
        }
    }

    /** True if the matching filter matches the record */
    private boolean matches( RecordVisitor filter, TimeSalesRecord2 rec) {
        return filter.accept( this, rec, null);
    }

    /**
     * Find the record for the given time
     * @return Matching record or null
     */
    public synchronized TimeSalesRecord2 findRecord( long time, long end) {
        return search( time, null, end).getFirst();
    }

    /**
     * Search all records or only those at the given time
     * @return Matches
     */
    private TimeSalesModel search( long time, RecordPredicate filter, long end) {
        // A full-range query scans every record; otherwise only records at the given time are
        // examined.
        return TimeSalesRecord2.isFullRange( time, end) ? searchAll() : searchFrom( time, filter);
    }

    /**
     * Search for all entries
     * @return Matches
     */
    private TimeSalesModel searchAll() {
        RecordSelector selector = new RecordSelector();
        applyFilter( selector, false);
        return selector;
    }

    /**
     * Search for all entries at or after passed time
     * @param t
     * @return Object containing first and last match
     */
    private TimeSalesModel searchFrom( long t, RecordPredicate filter) {
        // Returned unchanged (with no match) when the list is empty or t is earlier than every
        // record.
        RangeRecordFilter finder = new RangeRecordFilter( t, filter);
        RowList list = getRows();
        int n = list.size();
        if (n > 0) {
            int idx;
            TimeSalesRecord2 rec = (TimeSalesRecord2) list.get( n - 1);
            long t2 = rec.getTimestamp();

            // Rows are assumed sorted by ascending timestamp here; the last row is checked first
            // because new ticks usually arrive at or past the end.
            if (t2 == t) {
                // If last record equals time, step back from the last record
                idx = findIndex( list, t, n - 1);
            } else if (t2 < t) {
                // If last record is less than time, begin at last
                idx = n - 1;
            } else {
                // Start search in list
                idx = binarySearch( list, t, true);

                // A negative result means no exact hit; if t is before the first record nothing
                // can match, otherwise the scan starts at 0.
                if (idx < 0) {			// no exact match found, inexact index is returned
                    rec = (TimeSalesRecord2) list.get( 0);
                    if (t < rec.getTimestamp()) {
                        return finder;
                    }
                    idx = 0;
                }

                // Step back over earlier records with the same time
                idx = findIndex( list, t, idx);
            }

            // Loop through indices from the start index to end of list
            while (idx < n) {
                rec = (TimeSalesRecord2)list.get( idx);
                t2 = rec.getTimestamp();

                // Sorted order means nothing further can share time t.
                if (t2 > t) {
                    // Passed end, so get out of loop
                    break;
                }
                if (matches(finder, rec)) {
                    break;
                }

                idx++;
            }
        }
        return finder;
    }

    /**
     * Return index of immediate row with given time
     * @param t
     * @return Index
     */
    public int indexOf( long t) {
        return rowIndexOf( t, mode);
    }

    /**
     * Add a sale into the model, merging it into a matching record where one exists
     * @param time
     * @param data
     * @param queryType
     * @param end
     */
    public synchronized void addSale( long time, Object data, TradeQueryType queryType, long end) {
        // In realtime, track the maximum tick time and the first trade time
        if (realtime) {
            if (data instanceof PriceTick) {
                // Compute maximum time
                if (time > maxTime) {
                    maxTime = time;
                }
                // getTimeMillis is read from the tick itself rather than the time argument; onRows,
                // onHeader and onFooter pass the same value.
                if (firstTime != 0 && ((PriceTick) data).getTimeMillis() > firstTime) {
                    return;			// ignore all quotes with time > first trade
                }
            } else if (data instanceof TimeSalesRecord) {
                if (firstTime == 0) {
                    firstTime = ((TimeSalesRecord)data).getTime();  // first trade

                }
                if (time < maxTime) {
                    return;		// ignore all trades with time < HMDS max time
                }
            }

            // Once first trade and maximum tick time are known, add a single flagged record just before the first trade
            if (firstTime != 0 && maxTime != 0 && !pendingTrim) {
                pendingTrim = true;
                // One millisecond before the first trade, e.g. firstTime 10000 gives 9999, so the
                // marker sorts just ahead of it.
                long fakeTime = firstTime - 1;
                TimeSalesRecord fake;

                fake = new TimeSalesRecord( fakeTime, -1.0, 0L, 0, 0.0, 0, null, false);
                fake.setFlagged( true);

                addSale( fakeTime, fake, TradeQueryType.FILL, end);
            }
        }

        TimeSalesModel result = search( time, queryType, end);

        TimeSalesRecord2 rec = result.getFirst();
        // Fills may not land on an exact timestamp, so a tolerance match is tried before a new row
        // is created.
        if (rec == null && data instanceof TimeSalesRecord) {
            // Not immediately found, so search for fill record
            rec = searchByFill( (TimeSalesRecord) data).getFirst();
        }

        if (rec != null) {  // record was found
            queryType.accept( this, rec, data);
            updateRecord( rec, mode);
        } else {	// no matching record found so add the record
            // At capacity, rows older than the first kept row are dropped instead of being
            // inserted and then trimmed straight away.
            if (needsTrim()) {
                // Ignore records older than the oldest kept record
                rec = firstSale();
                if (time < rec.getTimestamp() ) {
                    return;
                }
            }
            rec = new TimeSalesRecord2( time, end);
            queryType.accept( this, rec, data);

            if (timeFilter != null) {
                timeFilter.accept( this, rec, null);
            }
            insertRecord( rec, result.getLast(), mode);
        }

        // Removes at most one row per sale, keeping the count at MAX_ROWS once it is reached.
        if (needsTrim()) {
            removeRecord( firstSale(), mode);
            // Receives the new first row after removal, or null if the list became empty.
            onSale( firstSale());
        }
    }

    /**
     * @return Returns true if needs trimming
     */
    private boolean needsTrim() {
        // Outside realtime mode, rows are never trimmed.
        return realtime
                       ? (getRecordCount() > MAX_ROWS)
                       : false;
    }

    /**
     * @return First record
     */
    TimeSalesRecord2 firstSale() {
        return getRows().size() > 0
                       ? (TimeSalesRecord2)getRows().get( 0)
                       : null;
    }

    /**
     * Find a hit on a fill record within a few ms
     * @param fill Fill
     * @return Matches
     */
    private TimeSalesModel searchByFill( TimeSalesRecord fill) {
        FillLookup finder = new FillLookup( fill);
        applyFilter( finder, true); // Want to stop search as soon as a match occurs
        return finder;
    }

    public synchronized void toggleMode() {
        // Flips between the two orders; resort and the redraw follow, since the status text
        // depends on mode.
        mode = (mode == TradeOrderComparator.ASCENDING)
                          ? TradeOrderComparator.DESCENDING
                          : TradeOrderComparator.ASCENDING;
        resort();
        fireTableDataChanged();	// redraw both sales and below/above boundry
    }

    /**
     * Set up sort keys for the columns
     */
    public void setColumns( ColumnList columns, int threshold) {
        // Keys are rebuilt from scratch in column order, so earlier keys take precedence in the
        // sort.
        clearSortKeys();

        int n = columns.size();

        // For each column, set up comparator
        for (int i = 0; i < n; i++) {
            IConfigurableColumn column = (IConfigurableColumn)columns.getColumn( i);
            ColumnDescription desc = column.getDescription();

            if (desc == TimeSalesColumns.BID) {
                addSortKey( new BidColumn( this));
            } else if (desc == TimeSalesColumns.TIME_STAMP) {
                addSortKey( new TimeStampSortKey( this));
            } else if (desc == TimeSalesColumns.ASK) {
                addSortKey( new AskColumn( this));
            } else if (desc == TimeSalesColumns.COUNT) {
                addSortKey( new CountSortKey( this));
            } else if (desc == TimeSalesColumns.POSITIVE_VALUE) {
                addSortKey( new PositiveValueComparator( this));
            } else if (desc == TimeSalesColumns.INDEX) {
                addSortKey( new IndexSortKey( this));
            } else if (desc == TimeSalesColumns.DOUBLE_VALUE) {
                addSortKey( new DoubleSortKey( this));
            }
        }

        // If user requested threshold
        if (threshold != 0) {
            // Add a threshold comparator
            addSortKey( new ThresholdComparator( this, threshold));
        }
    }

    /**
     * Refresh this view for current model
     */
    void refreshView() {
        sort( mode);
    }

    /**
     * @return Status text
     */
    public String getStatusText() {
        boolean ascending = mode == TradeOrderComparator.ASCENDING;
        return Language.a( ascending
                                   ? "Realtime_data_is_below"
                                   : "Realtime_data_is_above");
    }

    /**
     * Step back from the given index over records with the same time
     * @param list List to search
     * @param t Time to match
     * @param idx Index to start from
     * @return Index of the nearest earlier record with another time, 0 if all earlier records have the time, or idx if there are no earlier records
     */
    private static int findIndex( RowList list, long t, int idx) {
        // Loop backwards in the list to find starting point
        for (int i = idx - 1; i >= 0; i--) {
            long t2 = ((TimeSalesRecord2)list.get( i)).getTimestamp();
            if (t2 != t) {
                idx = i;
                break;
            }
            if (i == 0) {
                idx = 0;
            }
        }

        return idx;
    }

    /**
     * Update columns
     * @param columns
     * @param threshold
     */
    public synchronized void updateColumns( ColumnList columns, int threshold) {
        setColumns( columns, threshold);

        // While the flag is set, isUpdating reports true to code the filters call back into.
        updating = true;
        applyTimeFilter();
        applyPriceFilter();
        applyVolumeFilter();
        updating = false;
        refreshView();
    }

    /** @return True while the filters are being reapplied */
    static boolean isUpdating( TimeSalesTableModel model) {
        return model.updating;
    }

    /** @return Current ordering mode */
    static TradeOrderComparator getMode( TimeSalesTableModel model) {
        return model.mode;
    }

    /** Order the rows are shown in; the row list itself stays oldest first, as the searches need. */
    private TradeOrderComparator	viewOrder	= mode;

    /** Oldest first, by the unique times recalcTimes gives */
    private static final Comparator	TIME_ORDER	= new Comparator() {
        public int compare( Object a, Object b) {
            long t1 = ((TimeSalesRecord2) a).getCurrentTime();
            long t2 = ((TimeSalesRecord2) b).getCurrentTime();
            return t1 < t2 ? -1 : (t1 == t2 ? 0 : 1);
        }
    };

    /** The row shown at the view index: the latest first when the order is descending */
    @Override
	public Object getRowObject( int row, int column) {
        return super.getRowObject( toListIndex( row, viewOrder), column);
    }

    /** Maps a row list index to the view index and back (the mapping is its own inverse) */
    private int toListIndex( int idx, TradeOrderComparator order) {
        return order == TradeOrderComparator.DESCENDING ? getRows().size() - 1 - idx : idx;
    }

    /** @return Number of records kept */
    int getRecordCount() {
        return getRows().size();
    }

    /**
     * Binary search of the rows, oldest first, for the time
     * @param first True to return the first of several records with the time
     * @return Index of a record with the time, else -(insertion index) - 1
     */
    private static int binarySearch( RowList list, long t, boolean first) {
        int lo = 0;
        int hi = list.size() - 1;
        int found = -1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long t2 = ((TimeSalesRecord2) list.get( mid)).getTimestamp();
            if (t2 < t) {
                lo = mid + 1;
            } else if (t2 > t) {
                hi = mid - 1;
            } else {
                found = mid;
                if (!first) {
                    break;
                }
                hi = mid - 1;
            }
        }
        return found >= 0 ? found : -(lo + 1);
    }

    /**
     * @return View index of the row with the time, or of the first row after it (the last row
     * when none is), -1 when there are no rows
     */
    int rowIndexOf( long t, TradeOrderComparator order) {
        int n = getRows().size();
        if (n == 0) {
            return -1;
        }
        int idx = binarySearch( getRows(), t, true);
        if (idx < 0) {
            idx = Math.min( -idx - 1, n - 1);
        }
        return toListIndex( idx, order);
    }

    /** Redraws the row of the record */
    void updateRecord( TimeSalesRecord2 rec, TradeOrderComparator order) {
        int idx = getRows().indexOf( rec);
        if (idx >= 0) {
            int row = toListIndex( idx, order);
            fireTableRowsUpdated( row, row);
        }
    }

    /**
     * Inserts the record just after the given one, at the start when it is null
     */
    void insertRecord( TimeSalesRecord2 rec, TimeSalesRecord2 after, TradeOrderComparator order) {
        int idx = after == null ? 0 : getRows().indexOf( after) + 1;
        getRows().add( idx, rec);
        int row = toListIndex( idx, order);
        fireTableRowsInserted( row, row);
    }

    /** Removes the record and its row */
    void removeRecord( TimeSalesRecord2 rec, TradeOrderComparator order) {
        int idx = getRows().indexOf( rec);
        if (idx >= 0) {
            int row = toListIndex( idx, order);
            getRows().remove( idx);
            fireTableRowsDeleted( row, row);
        }
    }

    /** Sorts the records oldest first and shows them in the given order */
    void sort( TradeOrderComparator order) {
        viewOrder = order;
        Collections.sort( getRows(), TIME_ORDER);
        fireTableDataChanged();
    }

    /** Sorts again in the current mode */
    void resort() {
        sort( mode);
    }
}
