package com.ib.chart.timesales;

import solleza.xml.Event;
import solleza.xml.QueryRequest;
import solleza.xml.ResultSet;
import solleza.xml.Tick;

/**
 * Used for directly dispatching all results to a single time/sales model
 */
public class TickDispatcher implements TimeSalesHandler {

    /** Destination handler */
    private final TimeSalesSink target;

    /** Last time */
    private long	lastTime;

    public TickDispatcher( TimeSalesSink target, long end) {
        this.target = target;
        // Seeded with the end time; later updateTime calls replace it, and each dispatched tick is
        // passed the current value.
        lastTime = end;
    }


    @Override
	public void onQueryResult( QueryRequest request, ResultSet data) {
        String series = data.getSeriesName();

        // Events other than Tick are skipped.
        for (Event event : (Iterable<Event>) data.getEvents()) {
            if (event instanceof Tick) {
                dispatch( series, (Tick) event);
            }
        }
    }

    @Override
	public void onAllQueryReturned() {
        target.clear();
    }


    @Override
	public void updateTime( long time, long end) {
        // Repeated calls with the same time are ignored, so each range is added only once.
        if (lastTime != time) {
            target.addRange( time, end);
            lastTime = time;
        }
    }

    @Override
	public void flush() {
        target.flush();
    }

    @Override
	public void onTimeout( long time) {
        target.setEnd( time);
    }

    protected void dispatch( String series, Tick t) {
        // The series name picks the sink method; series with any other name are dropped.
        if ("Last".equals( series)) { 	// Sent when series of type last comes
            target.onRows( t, lastTime);
        } else if ("Bid".equals( series)) {	// Sent when series of type bid_ask comes
            target.onHeader( t, lastTime);
        } else if ("Ask".equals( series)) {	// Sent when series of type bid_ask comes
            target.onFooter( t, lastTime);
        }
    }

    @Override
	public void onFill( TimeSalesRecord r) {
        target.addRecord( r, lastTime);
    }
}
