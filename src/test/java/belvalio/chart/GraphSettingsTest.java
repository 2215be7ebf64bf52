/*
 * Builds chart settings objects directly and checks the rules they keep. It covers how a graph's
 * key follows its flags, which graph a map reports as primary, and the text, validity and change
 * tracking of a composite contract. It also covers how markers fall into groups and are cleared,
 * and the settings the factory makes for a time and sales chart.
 */
package belvalio.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The graphs of a chart: their keys, the primary graph, the contracts of a composite graph, marker
 * groups, and the time and sales chart's settings.
 */
class GraphSettingsTest {

    /**
     * A SMART graph for the symbol. The main flag goes to the constructor.
     */
    private static TwsGraphSettings graph(String symbol, boolean main) {
        TwsGraphSettings graph = new TwsGraphSettings(main);
        graph.setSymbol(symbol);
        graph.setExchange("SMART");
        return graph;
    }

    @Test
    void keysTellAdditionalGraphsAndSubplotsApart() {
        TwsGraphSettings graph = graph("IBM", false);
        // The key follows the additional and subplot settings as well as the contract, so turning
        // additional on and off again gives an equal key.
        GraphKey plain = graph.getKey();
        graph.setAdditional(true);
        assertNotEquals(plain, graph.getKey());
        graph.setAdditional(false);
        assertEquals(plain, graph.getKey());
        graph.setSubplot("Volume");
        assertNotEquals(plain, graph.getKey());
    }

    @Test
    void primaryGraphIsTheFlaggedMainGraph() {
        TwsGraphSettingsMap map = new TwsGraphSettingsMap();
        TwsGraphSettings added = graph("MSFT", false);
        TwsGraphSettings first = graph("IBM", true);
        // A main graph with its primary flag cleared is still returned while no flagged main graph
        // is in the map. The added non-main graph is never returned.
        first.setPrimary(false);
        TwsGraphSettings flagged = graph("AAPL", true);
        map.putGraph(added.getKey(), added);
        map.putGraph(first.getKey(), first);
        assertSame(first, map.getPrimaryGraph());
        map.putGraph(flagged.getKey(), flagged);
        // Once a main graph that keeps its primary flag is put in the map, it is the one returned.
        assertSame(flagged, map.getPrimaryGraph());
        map.clearGraphs();
        // An emptied map has no primary graph and reports no graphs.
        assertEquals(null, map.getPrimaryGraph());
        assertFalse(map.hasGraphs());
    }

    @Test
    void compositeDescriptionRatiosAndChanges() {
        CompositeChartContractData data = new CompositeChartContractData();
        ChartContractData ibm = new ChartContractData(8314, "IBM", "NYSE", null);
        ibm.setRatio(2);
        ChartContractData msft = new ChartContractData(272093, "MSFT", "NASDAQ", null);
        msft.setRatio(-1);
        data.getContracts().add(ibm);
        data.getContracts().add(msft);
        // An offset of -1.5 with its box checked is shown at the end of the full description.
        data.setOffset(-1.5);
        data.setOffsetChecked(true);

        // With both flags, ratio 2 is shown as "2*", ratio -1 as a minus before MSFT with no 1,
        // and the offset as "- 1.5". With neither flag, the ratio numbers and the offset are left
        // out, but the minus sign stays.
        assertEquals("2*IBM@NYSE - MSFT@NASDAQ - 1.5", data.getDescription(true, true));
        assertEquals("IBM@NYSE - MSFT@NASDAQ", data.getDescription(false, false));
        // With one negative ratio the composite is a spread.
        assertTrue(data.isSpread());
        assertTrue(data.usesMultipliers());
        assertTrue(data.isValid());

        CompositeChartContractData copy = data.copy();
        // detach starts change tracking on the copy's list. An item's change shows in hasChanges
        // until commitChanges, and the original IBM keeps its ratio of 2.
        copy.getContracts().detach();
        assertFalse(copy.getContracts().hasChanges());
        ((ChartContractData) copy.getContracts().get(0)).setRatio(3);
        assertTrue(copy.getContracts().hasChanges());
        assertEquals(2.0, ibm.getRatio());
        copy.getContracts().commitChanges();
        assertFalse(copy.getContracts().hasChanges());

        // A zero ratio makes the composite invalid.
        msft.setRatio(0);
        assertFalse(data.isValid());
    }

    @Test
    void markerGroupsAndAxisClearing() {
        TwsListOfMarkers markers = new TwsListOfMarkers();
        TwsAxisMarker price = new TwsAxisMarker(TwsMarkerDirection.HORIZONTAL, 100.0);
        TwsAxisMarker time = new TwsAxisMarker(TwsMarkerDirection.VERTICAL, 5000.0);
        markers.add(price);
        markers.add(time);

        // The horizontal price marker is the only one in the first group, the vertical time marker
        // is in the second, and the third group is empty.
        assertEquals(1, markers.filter(TwsListOfMarkers.FIRST_GROUP).size());
        assertSame(time, markers.filter(TwsListOfMarkers.SECOND_GROUP).get(0));
        assertEquals(0, markers.filter(TwsListOfMarkers.THIRD_GROUP).size());
        // The distance from the marker at 100.0 to 98.0 is 2.0.
        assertEquals(2.0, price.distanceTo(1, 98.0));

        TwsListOfMarkers copy = markers.copy();
        // Clearing range markers on the copy leaves it one marker while the original keeps both.
        copy.clearRangeMarkers();
        assertEquals(1, copy.size());
        assertEquals(2, markers.size());
        // Removing the second group leaves the price marker first. Clearing domain markers then
        // leaves one marker.
        markers.removeMarkers(markers.filter(TwsListOfMarkers.SECOND_GROUP));
        assertSame(price, markers.get(0));
        markers.clearDomainMarkers();
        assertEquals(1, markers.size());
    }

    @Test
    void timeSalesChartTakesBarTypeAndSpan() {
        // Live chart: quote-only bars give midpoint data, dynamic mode and time zone mode, with no
        // start time and the end at 600000 ms.
        TwsChartSettings live = ChartSettingsFactory.create(null, solleza.settings.BarTypes.QUOTE_ONLY,
                solleza.settings.TimePeriods.FIVE_MINUTES, solleza.settings.BarSizes.DEFAULT, true, null,
                new jutils.Timestamp(600000L));
        assertEquals(solleza.settings.DataType.MIDPOINT, live.getPrimaryGraph().getDataType());
        assertSame(solleza.settings.BarSizes.DEFAULT, live.getPrimaryGraph().getBarSize());
        assertTrue(live.isDynamicOrStatic());
        assertTrue(live.isTimeZoneMode());
        assertEquals(null, live.getDateAndTimeFrom());
        assertEquals(600000L, live.getDateAndTimeTo().getTimeInMillis());

        // Fixed chart: trades bars over 300000 to 600000 ms give trades data, with neither dynamic
        // nor time zone mode.
        TwsChartSettings fixed = ChartSettingsFactory.create(null, solleza.settings.BarTypes.TRADES,
                solleza.settings.TimePeriods.FIVE_MINUTES, solleza.settings.BarSizes.DEFAULT, false,
                new jutils.Timestamp(300000L), new jutils.Timestamp(600000L));
        assertEquals(solleza.settings.DataType.TRADES, fixed.getPrimaryGraph().getDataType());
        assertFalse(fixed.isDynamicOrStatic());
        assertFalse(fixed.isTimeZoneMode());
        assertEquals(300000L, fixed.getDateAndTimeFrom().getTimeInMillis());
    }

    @Test
    void theSamePeriodAgainIsNoChange() {
        TwsChartSettings settings = new TwsChartSettings();
        // setTimePeriod returns true when the period changes and false when the same period is set
        // again.
        assertTrue(settings.setTimePeriod(solleza.settings.TimePeriods.FIVE_MINUTES));
        assertFalse(settings.setTimePeriod(solleza.settings.TimePeriods.FIVE_MINUTES));
    }
}
