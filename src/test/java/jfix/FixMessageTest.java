/*
 * Exercises the jfix helpers: FixReader's parsing and typed getters, request writers, the counted
 * conid/exchange group, frames with length and checksum, the exchange route table and the CSV
 * tokenizer. Every input is built with S, the library's field separator, so the expected strings
 * match byte for byte.
 */
package jfix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The messages the client writes and reads: tag=value fields ended by SOH, their framing, the
 * pair lists of definition requests and the exchange route table.
 */
class FixMessageTest {
    private static final String S = FixBase.FIELD_SEPARATOR;

    @Test
    void readsFieldsByTagWithDefaultsForMissingOnes() {
        // The "bad" and "x=1" fields are dropped, as size 4 shows. Missing tags give 0 from
        // getInt, Integer.MAX_VALUE from getIntOrMax, Double.MAX_VALUE from getDouble, false from
        // getFlag and null from getString.
        FixReader r = FixReader.parse("35=8" + S + "38=100" + S + "6378=1.5" + S + "6517=Y" + S + "bad" + S + "x=1" + S);
        assertEquals("8", r.get(35));
        assertEquals(100, r.getInt(38));
        assertEquals(1.5, r.getDouble(6378), 0);
        assertTrue(r.getFlag(6517));
        assertFalse(r.getFlag(6518));
        assertEquals(0, r.getInt(39));
        assertEquals(Integer.MAX_VALUE, r.getIntOrMax(6064));
        assertEquals(Double.MAX_VALUE, r.getDouble(6379), 0);
        assertNull(r.getString(58));
        assertEquals(4, r.size());
        // Only the four kept fields are written back, in their original order.
        assertEquals("35=8" + S + "38=100" + S + "6378=1.5" + S + "6517=Y" + S, r.toFixString());
    }

    @Test
    void requestsWriteTheirFieldsInOrder() {
        assertEquals("6040=82" + S + "6616=hi" + S, new TagWriter("hi").toFixString());
        NumberedMessage a = new NumberedMessage();
        NumberedMessage b = new NumberedMessage();
        // Instance ids of new messages are consecutive, and each message writes its own id in its
        // second field.
        assertEquals(a.getInstanceId() + 1, b.getInstanceId());
        assertEquals("6040=84" + S + "6556=" + b.getInstanceId() + S, b.toFixString());
        StringBuffer sb = new StringBuffer();
        // A null value writes nothing, not even its tag.
        FixRequest.appendString(sb, 1, null);
        assertEquals("", sb.toString());
    }

    @Test
    void pairsAreSentAsACountedGroup() {
        ArConidExchangePair pairs = new ArConidExchangePair();
        pairs.add(new ConidExchangePair(265598, "SMART"));
        pairs.add(ConidExchangePair.forConid(8314));
        pairs.add(new ConidExchangePair(12087792, "IDEALPRO"));
        StringBuffer sb = new StringBuffer();
        // With 1 and 3, only the pairs at indexes 1 and 2 are written, after the count 146=2. A
        // pair made by forConid carries ANYEXCH as its exchange.
        ArConidExchangePair.append(sb, pairs, 1, 3);
        assertEquals("146=2" + S + "6008=8314" + S + "207=ANYEXCH" + S + "6008=12087792" + S + "207=IDEALPRO" + S, sb.toString());
        assertEquals("265598@SMART,8314@ANYEXCH,12087792@IDEALPRO", pairs.summary());
        ConidExchangePair loose = new ConidExchangePair(8314, "ISLAND");
        // A non-strict pair equals one with the same conid and another exchange, while a strict
        // one does not.
        assertEquals(pairs.get(1), loose);
        loose.setStrict(true);
        assertFalse(pairs.get(1).equals(loose));
    }

    @Test
    void framesCarryLengthAndChecksum() {
        byte[] framed = new FixFrame("35=0".getBytes(StandardCharsets.US_ASCII)).encode();
        String text = new String(framed, StandardCharsets.US_ASCII);
        // 9=4 gives the length of the body "35=0", four characters.
        assertTrue(text.startsWith("8=1" + S + "9=4" + S + "35=0" + "10="));
        // Checksum worked by hand: the character codes of everything before "10=" are summed,
        // taken modulo 256 and printed as three digits.
        int sum = 0;
        String body = "8=1" + S + "9=4" + S + "35=0";
        for (char c : body.toCharArray()) {
            sum += c;
        }
        assertEquals("10=" + String.format("%03d", sum % 256) + S, text.substring(body.length()));
    }

    @Test
    void routeTableDecodesExchangesAndReadsFlags() {
        // Only the slash is escaped, as %2F, and decoding restores it.
        String encoded = FixUtil.encodeExchange("A/B");
        assertEquals("A%2FB", encoded);
        assertEquals("A/B", FixUtil.decodeExchange(encoded));
        // Entries are split on ';'. The test expects the first to list SMART, ISE and GLOBEX with
        // route USD. Its flag string 0010001 has '1' at indexes 2 and 6, hence flags two and six
        // set and flag zero clear. The A/B entry's "1" sets flag zero, an unknown exchange reports
        // no flag, and the fieldless ISLAND entry is still listed.
        ExchangeRouteTable table = new ExchangeRouteTable("IBCX/USD/0010001;" + encoded + "/X/1;ISLAND");
        RouteEntry smart = table.findEntry("SMART");
        assertEquals("USD", smart.getRoute());
        assertTrue(table.isFlagTwoSet("SMART"));
        assertTrue(table.isFlagSixSet("SMART"));
        assertFalse(table.isFlagZeroSet("SMART"));
        assertTrue(table.isFlagZeroSet("A/B"));
        assertFalse(table.isFlagSet("NOWHERE", 0));
        assertArrayEquals(new String[] { "SMART", "ISE", "GLOBEX", "A/B", "ISLAND" }, table.getExchanges());
    }

    @Test
    void csvFieldsKeepEmptiesAndQuotedSeparators() {
        // Empty fields come back as "", quoted fields may hold the separator, and a doubled quote
        // inside quotes becomes one. Past the last token nextToken gives null, and an empty line
        // has no tokens.
        CsvTokenizer t = new CsvTokenizer("a,,\"b,c\",\"say \"\"hi\"\"\"", ",");
        assertEquals("a", t.nextToken());
        assertEquals("", t.nextToken());
        assertEquals("b,c", t.nextToken());
        assertEquals("say \"hi\"", t.nextToken());
        assertFalse(t.hasMoreTokens());
        assertNull(t.nextToken());
        assertFalse(new CsvTokenizer("", ",").hasMoreTokens());
    }
}
