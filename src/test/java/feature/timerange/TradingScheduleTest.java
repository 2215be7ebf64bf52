/*
 * Builds a schedule from seven empty primary and seven empty secondary session lists. It checks
 * that the schedule reports closed and that the last leg of its built description gives the
 * closed-hours text.
 */
package feature.timerange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import feature.description.DescriptionEntry;
import feature.description.ValueEntry;

import jfix.OrderType;

import trader.common.tag.Tags;

/** The open or closed state of an exchange's schedule, and the trading hours it describes. */
class TradingScheduleTest {

    @Test
    void aScheduleWithNoSessionsIsClosedTodayAndTheNextDay() {
        // Seven lists each, one per weekday, all left empty so no day has a session.
        SessionList[] primary = new SessionList[7];
        SessionList[] secondary = new SessionList[7];
        for (int i = 0; i < 7; i++) {
            primary[i] = new SessionList();
            secondary[i] = new SessionList();
        }
        TradingSchedule schedule = new TradingSchedule(TimeZone.getTimeZone("America/New_York"), primary, secondary);
        assertTrue(schedule.isClosed());

        // The last entry of the built legs holds the next day's hours.
        DescriptionEntry[] entries = ((ComboInstrument) schedule.buildTradingSchedule(true, OrderType.STOCK)).getLegs();
        assertEquals(Tags.CLOSED_TRADING_HOURS.getText(), ((ValueEntry) entries[entries.length - 1]).getValue(), "the next day's hours");
    }
}
