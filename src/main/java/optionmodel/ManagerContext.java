package optionmodel;

import java.io.StringReader;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;

import feature.dividends.RateEntry;

/**
 * Parser of the interest rate curve the rate service sends as XML (ReferenceDataManager's
 * parseInterestRates): every element that carries a date (yyyyMMdd, possibly followed by a time)
 * and a rate attribute is one point of the curve, in document order, for example
 * <code>&lt;rates&gt;&lt;rate date="20270115" rate="4.25"/&gt;...&lt;/rates&gt;</code>. Other
 * elements are skipped; a malformed document or rate fails the parse (XmlErrorHandler).
 */
public class ManagerContext extends XmlErrorHandler
{
    private final Vector entries = new Vector();

    /** Reads the document; the entries of an earlier parse are dropped first. */
    public void parse(String xmlData) throws Exception
    {
        entries.clear();
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xmlData)), this);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String date = attributes.getValue("date");
        String rate = attributes.getValue("rate");
        if (date != null && rate != null)
        {
            entries.add(new RateEntry(date.trim(), Double.parseDouble(rate.trim())));
        }
    }

    /** The points (RateEntry) of the last parse. */
    public Vector getEntries()
    {
        return entries;
    }
}
