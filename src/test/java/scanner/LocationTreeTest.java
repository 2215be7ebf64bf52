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
}
