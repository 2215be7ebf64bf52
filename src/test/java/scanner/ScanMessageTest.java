package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jfix.FuseEvent;

import jxmlable.XmlParser;

import scanner.xml.ScanResponseParser;

class ScanMessageTest
{
    private static final String RESULT = "<ScanResponse><windowId>Scanner_1:2</windowId><contracts>"
        + "<Contract><contractID>11</contractID></Contract><Contract><contractID>-1</contractID></Contract>"
        + "</contracts></ScanResponse>";

    @Test
    void theXmlIsReadBetweenTheFieldsAndTheTrailer() throws Exception
    {
        String raw = "35=U\u00016040=10005\u0001" + RESULT + "\u000110=123\u0001";

        // the message's XML, as the manager parses small messages
        assertEquals(RESULT, new ScanResultMessage(raw.getBytes(), 10005).getXml());

        // a large message is read straight from the event's text
        ScanResponse response = new ScanResponseParser().parse(new FuseEvent(raw));
        assertEquals("Scanner_1:2", response.getWindowId());
        assertEquals(2, response.getContracts().size());
        assertFalse(((Contract) response.getContracts().get(0)).isPlaceholder());
        assertTrue(((Contract) response.getContracts().get(1)).isPlaceholder());

        // parameters are available while they offer a scan type; a warning comes with them
        ScanParameterResponse none = new ScanParameterResponse();
        XmlParser.parse(none, "<ScanParameterResponse><warning> </warning></ScanParameterResponse>");
        assertFalse(none.isAvailable());
        assertFalse(none.hasWarning());
        ScanParameterResponse some = new ScanParameterResponse();
        XmlParser.parse(some, "<ScanParameterResponse><scanTypeList><ScanType><scanCode>TOP</scanCode></ScanType>"
            + "</scanTypeList><warning>Delayed</warning></ScanParameterResponse>");
        assertTrue(some.isAvailable());
        assertTrue(some.hasWarning());
    }
}
