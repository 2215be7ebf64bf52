package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jxmlable.XmlParser;

class LocationTreeTest
{
    private static final String XML =
        "<ScanParameterResponse><locations>"
        + "<Location><displayName>US Stocks</displayName><locationCode>STK.US</locationCode><instruments>STK</instruments>"
        + "<children><Location><displayName>NASDAQ</displayName><locationCode>STK.NASDAQ</locationCode>"
        + "<instruments>STK,ETF</instruments></Location></children></Location>"
        + "<Location><displayName>Empty</displayName><locationCode>BOND.US</locationCode></Location>"
        + "</locations></ScanParameterResponse>";

    @Test
    void findsLocationsThroughTheParsedTree() throws Exception
    {
        ScanParameterResponse response = new ScanParameterResponse();
        XmlParser.parse(response, XML);
        LocationTree tree = response.getLocations();

        assertEquals(2, tree.size());
        assertEquals("NASDAQ", tree.getLocationName("STK.NASDAQ"));
        assertEquals("US Stocks", tree.getLocationName("STK.US"));
        assertNull(tree.getLocationName("FUT.EU"));

        Location us = tree.get(0);
        assertFalse(us.isLeaf());
        assertTrue(us.hasLocationCode("STK.NASDAQ"));
        assertFalse(tree.get(1).hasLocationCode("STK.NASDAQ"));
        assertTrue(tree.get(1).isLeaf());
        assertFalse(tree.get(1).hasInstruments());
        assertTrue(us.getChildren().get(0).getInstruments().contains("ETF"));
    }

    @Test
    void locationsAndExchangesFollowCriteriaFilterAndInstrument() throws Exception
    {
        ScanParameterResponse response = new ScanParameterResponse();
        XmlParser.parse(response, "<ScanParameterResponse><locations>"
            + "<Location><locationCode>STK.US</locationCode><children>"
            + "<Location><locationCode>STK.NYSE</locationCode><instruments>STK</instruments></Location>"
            + "<Location><locationCode>STK.PINK</locationCode><instruments>STK</instruments><delayedOnly>yes</delayedOnly></Location>"
            + "</children></Location>"
            + "<Location><locationCode>STK.EU</locationCode><children>"
            + "<Location><locationCode>STK.EU.IBIS</locationCode><instruments>STK</instruments></Location>"
            + "</children></Location></locations>"
            + "<instruments><Instrument><code>STK</code><locationCode>STK.US,STK.EU</locationCode></Instrument>"
            + "<Instrument><code>STK</code><locationCode>STK.PINK</locationCode></Instrument></instruments></ScanParameterResponse>");
        LocationTree tree = response.getLocations();

        assertEquals("STK.NYSE,STK.PINK", tree.getLocations("STK.US", DeliveryCriteria.ANY));
        assertEquals("STK.NYSE", tree.getLocations("STK.US", DeliveryCriteria.REALTIME));
        assertEquals("STK.PINK", tree.getLocations("STK.US", DeliveryCriteria.NON_REALTIME_PERMISSIONED));
        assertEquals("", tree.getLocations("FUT.US", DeliveryCriteria.ANY));
        // several locations of a global instrument are grouped by ';'
        String both = tree.getLocations("STK.US,STK.EU", DeliveryCriteria.REALTIME);
        assertTrue(both.equals("STK.NYSE;STK.EU.IBIS") || both.equals("STK.EU.IBIS;STK.NYSE"), both);

        Instrument global = (Instrument) response.getItems().get(0);
        Instrument pink = (Instrument) response.getItems().get(1);
        assertTrue(global.isGlobal());
        assertEquals("STK.US", tree.findNode(global, false).getLocationCode());
        assertEquals("STK.PINK", tree.findNode(pink, false).getLocationCode());
        assertNull(tree.findNode(pink, true));
        assertEquals("STK", pink.getCode(tree));

        // the scan type's location filter keeps the tree to the locations it names, not the API's exchanges
        Location us = tree.get(0);
        assertEquals("NYSE,PINK", tree.getExchanges(us, false));
        tree.applyFilter("STK.NYSE");
        assertEquals("STK.NYSE", tree.getLocations("STK.US", DeliveryCriteria.ANY));
        assertEquals("NYSE", tree.getExchanges(us, false));
        assertEquals("NYSE,PINK", tree.getExchanges(us, true));
        tree.applyFilter("");
        assertEquals("NYSE,PINK", tree.getExchanges(us, false));
    }
}
