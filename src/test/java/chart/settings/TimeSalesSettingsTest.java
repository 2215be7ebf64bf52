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
 * The time and sales columns and the time periods a chart window offers.
 */
class TimeSalesSettingsTest {

    @Test
    void bidAskColumnsAreShownAndHiddenAsAGroup() {
        TimeSalesConfig config = new TimeSalesConfig();
        ArColumnFilter columns = config.getColumnConfig();
        assertEquals(TimeSalesColumns.ALL.length, columns.size());
        assertTrue(columns.isShown(TimeSalesColumns.BID_PRICE));
        assertFalse(columns.isShown(TimeSalesColumns.VWAP));
        assertFalse(columns.isShown(TimeSalesColumns.MIDPOINT));

        config.hideBidAskColumns();
        assertFalse(config.isShowBidAsk());
        for (int i = 0; i < TimeSalesColumns.GROUP_COLUMNS.length; i++) {
            assertFalse(columns.isShown(TimeSalesColumns.GROUP_COLUMNS[i]));
        }
        assertTrue(columns.isShown(TimeSalesColumns.LAST_PRICE));
        config.showBidAskColumns();
        assertTrue(columns.isShown(TimeSalesColumns.ASK_SIZE));
        assertEquals(4, TimeSalesColumns.groupColumns().size());
    }

    @Test
    void tableTakesTheShownColumnsInTheFilterOrder() {
        TimeSalesConfig config = new TimeSalesConfig();
        ColumnDescription unfiltered = new ColumnDescription(99, "Unfiltered");
        IConfigurableColumn[] columns = new IConfigurableColumn[TimeSalesColumns.ALL.length + 2];
        columns[0] = () -> unfiltered;
        for (int i = 0; i < TimeSalesColumns.ALL.length; i++) {
            ColumnDescription description = TimeSalesColumns.ALL[TimeSalesColumns.ALL.length - 1 - i];
            columns[i + 1] = () -> description;
        }
        jtable.basic.ColumnCollection table = new jtable.basic.ColumnCollection();

        config.getColumnConfig().apply(columns, table);
        assertEquals(TimeSalesColumns.ALL.length - 1, table.size());
        assertEquals(TimeSalesColumns.DATE, ((IConfigurableColumn) table.get(0)).getDescription());
        assertEquals(TimeSalesColumns.VOLUME, ((IConfigurableColumn) table.get(8)).getDescription());
        assertEquals(unfiltered, ((IConfigurableColumn) table.get(9)).getDescription());

        config.hideBidAskColumns();
        config.getColumnConfig().apply(columns, table);
        assertEquals(TimeSalesColumns.ALL.length - 1 - TimeSalesColumns.GROUP_COLUMNS.length, table.size());
        assertEquals(TimeSalesColumns.LAST_PRICE, ((IConfigurableColumn) table.get(2)).getDescription());
    }

    @Test
    void recentPeriodsPutTheLatestFirstAndReset() {
        RecentlyUsedTimePeriods recent = new RecentlyUsedTimePeriods();
        List changes = new ArrayList();
        recent.addChangeListener(e -> changes.add(e));

        assertTrue(recent.add(TimePeriods.FIVE_MINUTES));
        assertFalse(recent.add(TimePeriods.FIVE_MINUTES));
        assertTrue(recent.add(TimePeriods.ONE_DAY));
        List periods = list(recent);
        assertEquals(TimePeriods.ONE_DAY, periods.get(0));
        assertEquals(TimePeriods.FIVE_MINUTES, periods.get(1));
        assertEquals(1, count(periods, TimePeriods.ONE_DAY));

        for (int i = 1; i <= 20; i++) {
            recent.add(TimePeriod.of(i, TimePeriods.ONE_DAY.getUnit()));
        }
        assertEquals(RecentlyUsedTimePeriods.MAX_SIZE, list(recent).size());

        recent.reset();
        assertFalse(list(recent).contains(TimePeriods.FIVE_MINUTES));
        assertEquals(22, changes.size());
    }

    @Test
    void windowConfigRemembersWhatChanged() {
        ChartWindowConfig config = new ChartWindowConfig();
        assertFalse(config.isContentChanged());
        config.setShowToolbar(false);
        config.setGridlineHidden(true);
        assertTrue(config.isLayoutChanged());
        assertTrue(config.isColorsChanged());
        assertFalse(config.isVolumeChanged());
        config.applyChanges();
        assertFalse(config.isContentChanged());
        config.getColorMgr().setChanged(true);
        assertTrue(config.isContentChanged());

        config.setTimePeriod(TimePeriods.THREE_MONTHS);
        assertEquals(TimePeriods.THREE_MONTHS, config.getTimePeriod());
    }

    private static List list(RecentlyUsedTimePeriods recent) {
        List result = new ArrayList();
        for (Iterator it = recent.iterator(); it.hasNext();) {
            result.add(it.next());
        }
        return result;
    }

    private static int count(List list, Object o) {
        int n = 0;
        for (Object e : list) {
            n += o.equals(e) ? 1 : 0;
        }
        return n;
    }
}
