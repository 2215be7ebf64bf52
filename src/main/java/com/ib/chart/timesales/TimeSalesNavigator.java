package com.ib.chart.timesales;

import belvalio.AbstractContent;
import belvalio.IContentProvider;
import feature.timerange.TradingSchedule;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The time range a time and sales window shows: realtime (the last duration up to now) or a
 * historic range that the previous/next bar actions step through one duration at a time. Its
 * listeners reload the window's data whenever the range changes.
 */
public class TimeSalesNavigator {

   public static final long DEFAULT_DURATION = 300000L;
   private static final String TIME_KEY = "TimeSalesNavigator.time";
   private static final String DURATION_KEY = "TimeSalesNavigator.duration";

   private IContentProvider panel;
   private final ArrayList listeners = new ArrayList();
   private TradingSchedule schedule;
   private boolean realtime = true;
   private boolean forward = true;
   private long start;
   private long end;
   private long duration = DEFAULT_DURATION;

   public TimeSalesNavigator( IContentProvider panel ) {
      this.panel = panel;
      refresh();
      long time = getStored( TIME_KEY );
      if (time > 0) {
         setStart( time );
      }
   }

   /** The window's time and sales content, where the range is saved. */
   private AbstractContent getContent() {
      return panel == null ? null : panel.getContent();
   }

   private long getStored( String key ) {
      AbstractContent content = getContent();
      Object value = content == null ? null : content.get( key );
      return value instanceof Number ? ((Number) value).longValue() : 0L;
   }

   public void addChangeListener( ChangeListener listener ) {
      listeners.add( listener );
   }

   public void removeChangeListener( ChangeListener listener ) {
      listeners.remove( listener );
   }

   private void fireChanged() {
      ChangeEvent event = new ChangeEvent( this );
      Iterator it = new ArrayList( listeners ).iterator();
      while (it.hasNext()) {
         ((ChangeListener) it.next()).stateChanged( event );
      }
   }

   public boolean isRealtime() {
      return realtime;
   }

   public boolean isForward() {
      return forward;
   }

   public void setForward( boolean forward ) {
      this.forward = forward;
   }

   public long getDuration() {
      return duration;
   }

   /** Sets the start of a historic range; the range keeps its duration unless an end is set. */
   public void setStart( long start ) {
      this.start = start;
      this.end = start + duration;
      realtime = false;
   }

   /** Sets the end of a historic range; a positive span becomes the duration. */
   public void setEnd( long end ) {
      if (end > start) {
         this.end = end;
         duration = end - start;
      }
      realtime = false;
   }

   public long getStartTime() {
      return realtime ? getEndTime() - duration : start;
   }

   public long getEndTime() {
      return realtime ? System.currentTimeMillis() : end;
   }

   public long getCenter() {
      return getStartTime() + duration / 2L;
   }

   public void setSchedule( TradingSchedule schedule ) {
      this.schedule = schedule;
   }

   public TradingSchedule getSchedule() {
      return schedule;
   }

   /** Back to realtime: the last duration up to now. */
   public void onNow() {
      realtime = true;
      update();
   }

   public void onPrevBar() {
      moveTo( getStartTime() - duration );
   }

   /** One duration later; a range reaching now turns into realtime. */
   public void onNextBar() {
      if (realtime) {
         return;
      }
      long next = start + duration;
      if (next + duration >= System.currentTimeMillis()) {
         onNow();
      } else {
         moveTo( next );
      }
   }

   /** Moves to a time given as a Date or as milliseconds. */
   public void navigateTo( Object target ) {
      if (target instanceof Date) {
         moveTo( ((Date) target).getTime() );
      } else if (target instanceof Number) {
         moveTo( ((Number) target).longValue() );
      }
   }

   /** Shows the historic range starting at the given time. */
   public void moveTo( long time ) {
      setStart( time );
      update();
   }

   /** The chart asked for data: the listeners reload the current range. */
   public void onChartRequest() {
      update();
   }

   /** The listeners reload the data of the current range. */
   public void update() {
      fireChanged();
   }

   /** The settings changed: the stored duration is read again. */
   public void refresh() {
      long stored = getStored( DURATION_KEY );
      if (stored > 0) {
         duration = stored;
      }
   }

   /** The trading hours arrived: the listeners show the range with them. */
   public void refreshHours() {
      fireChanged();
   }

   /** Stores the range in the window's content: the start (0 in realtime) and the duration. */
   public void saveState() {
      AbstractContent content = getContent();
      if (content != null) {
         content.put( TIME_KEY, Long.valueOf( realtime ? 0L : start ) );
         content.put( DURATION_KEY, Long.valueOf( duration ) );
      }
   }

   public void dispose() {
      listeners.clear();
      panel = null;
      schedule = null;
   }
}
