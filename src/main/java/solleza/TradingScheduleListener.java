/*
 * Handles the trading schedule reply for one symbol: it takes the schedule's secondary session,
 * logs its start and end, and passes them to ScheduleOwner.onScheduleReady for the owner.
 * onComplete is the failure path, logging a warning and calling ScheduleOwner.onScheduleFailed.
 */
package solleza;

import java.util.logging.Level;

import feature.timerange.ResultListener;
import feature.timerange.TradingSchedule;
import feature.timerange.TradingSession;

import jutils.ChartLogWriter;
import jutils.DateCalendar;
import jutils.DebugLog;

class TradingScheduleListener implements ResultListener{

  final ScheduleOwner owner;

  final String symbol;

  TradingScheduleListener(ScheduleOwner owner, String symbol){
    super();
    this.owner = owner;
    this.symbol = symbol;
  }

  @Override
  public void onResult(TradingSchedule schedule){
    feature.timerange.SessionList session = schedule.getSecondarySession();
    // With ChartModel.enabled false, a closed session is logged and the method returns, so the
    // owner gets neither a ready nor a failed call for that day.
    if(!ChartModel.enabled){
      if(session.isClosed()){
        DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.INFO, this, new Object[]{
            "Market will not open today for " + symbol});
        return;
      }
    }
    long start = session.getStartMillis();
    long end = session.getEndMillis();
    DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.INFO, this, new Object[]{
        "Today's trading schedule for " + symbol,
        DateCalendar.formatDate(start),
        DateCalendar.formatDate(end)});
    ScheduleOwner.onScheduleReady(owner, start, end);
    // With the flag true, the closed check is skipped and this line is logged after the ready call
    // whatever the session state.
    if(ChartModel.enabled){
      DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.INFO, this, new Object[]{
          "Market will not open today for " + symbol});
    }
  }

  @Override
  public void onComplete(){
    DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.WARNING, this,
        new Object[]{"Trading schedule request failed for " + symbol});
    ScheduleOwner.onScheduleFailed(owner);
  }
}
