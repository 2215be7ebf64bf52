/*
 * Tests three settings classes without any UI. TimeSalesConfig's column config applies a filter to
 * a shuffled set of columns. RecentlyUsedTimePeriods orders, caps and resets periods while
 * counting change events. ChartWindowConfig sorts setter calls into change categories until
 * applyChanges clears them.
 */
package chart.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import solleza.settings.TimePeriod;
import solleza.settings.TimePeriods;

/**
 * The time and sales table's columns, the recently used time periods and what a chart window config
 * remembers as changed.
 */
class TimeSalesSettingsTest {

    @Test
    void tableTakesTheShownColumnsInTheFilterOrder() {
        TimeSalesConfig config = new TimeSalesConfig();
        ColumnDescription unfiltered = new ColumnDescription(99, "Unfiltered");
        // Index 0 holds a column outside TimeSalesColumns and indexes 1 onward hold ALL in
        // reverse, so the right order can only come from the filter.
        IConfigurableColumn[] columns = new IConfigurableColumn[TimeSalesColumns.ALL.length + 2];
        columns[0] = () -> unfiltered;
        for (int i = 0; i < TimeSalesColumns.ALL.length; i++) {
            ColumnDescription description = TimeSalesColumns.ALL[TimeSalesColumns.ALL.length - 1 - i];
            columns[i + 1] = () -> description;
        }
        jtable.basic.ColumnCollection table = new jtable.basic.ColumnCollection();

        config.getColumnConfig().apply(columns, table);
        // There are 9 filtered columns at 0 to 8 and the unfiltered one at 9, so the table has ten
        // entries. That makes ALL eleven long, with two of its columns not shown.
        assertEquals(TimeSalesColumns.ALL.length - 1, table.size());
        assertEquals(TimeSalesColumns.DATE, ((IConfigurableColumn) table.get(0)).getDescription());
        assertEquals(TimeSalesColumns.VOLUME, ((IConfigurableColumn) table.get(8)).getDescription());
        assertEquals(unfiltered, ((IConfigurableColumn) table.get(9)).getDescription());
    }

    @Test
    void recentPeriodsPutTheLatestFirstAndReset() {
        RecentlyUsedTimePeriods recent = new RecentlyUsedTimePeriods();
        List changes = new ArrayList();
        recent.addChangeListener(e -> changes.add(e));

        // add returns whether the list changed; repeating the period at the front gives false.
        assertTrue(recent.add(TimePeriods.FIVE_MINUTES));
        assertFalse(recent.add(TimePeriods.FIVE_MINUTES));
        assertTrue(recent.add(TimePeriods.ONE_DAY));
        List periods = list(recent);
        assertEquals(TimePeriods.ONE_DAY, periods.get(0));
        assertEquals(TimePeriods.FIVE_MINUTES, periods.get(1));

        // Twenty more periods of one to twenty days push the list past its cap.
        for (int i = 1; i <= 20; i++) {
            recent.add(TimePeriod.of(i, TimePeriods.ONE_DAY.getUnit()));
        }
        // However many periods are added, the list stops at MAX_SIZE.
        assertEquals(RecentlyUsedTimePeriods.MAX_SIZE, list(recent).size());

        recent.reset();
        assertFalse(list(recent).contains(TimePeriods.FIVE_MINUTES));
        // This is the exact number of listener events over every add and the reset, so any change
        // in which calls notify moves it.
        assertEquals(22, changes.size());
    }

    @Test
    void windowConfigRemembersWhatChanged() {
        ChartWindowConfig config = new ChartWindowConfig();
        assertFalse(config.isContentChanged());
        // Hiding the toolbar counts as a layout change and hiding gridlines as a colour change;
        // neither touches the volume flag.
        config.setShowToolbar(false);
        config.setGridlineHidden(true);
        assertTrue(config.isLayoutChanged());
        assertTrue(config.isColorsChanged());
        assertFalse(config.isVolumeChanged());
        // applyChanges clears every change flag, so content reads as unchanged again.
        config.applyChanges();
        assertFalse(config.isContentChanged());
    }

    private static List list(RecentlyUsedTimePeriods recent) {
        List result = new ArrayList();
        for (Iterator it = recent.iterator(); it.hasNext();) {
            result.add(it.next());
        }
        return result;
    }
}
