/*
 * Reads an XML document into CompanyEvent2 objects and offers static parsers for date, date-time
 * and time strings. parse builds a DOM through Util.parseDocument and passes the root element to
 * the constructor. The constructor keeps each direct child element named Company, in any letter
 * case, in document order. Each static parser uses a new SimpleDateFormat set to the given zone,
 * and falls back to America/New_York when the zone is null.
 */
package feature.company.events.data;

import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import jutils.StringUtils;

import jxmlable.Util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** Utility class to parse date and time options */
public class DateParser {
    /**
     * Applies when a zone is null and in the one-argument overloads; TimeZone.getTimeZone maps an
     * unknown ID to GMT instead of failing.
     */
    public static final String DEFAULT_TIME_ZONE = "America/New_York";

    public static final String DATE_FORMAT = "MM/dd/yyyy";
    public static final String DATE_TIME_FORMAT = "MM/dd/yyyy hh:mm:ss a";
    public static final String TIME_FORMAT = "HH:mm";
    public static final String TIME_12_FORMAT = "hh:mm a";

    private final List companies;

    public List getCompanies() { return companies; }
    /**
     * While guard is 0, returns null instead of throwing when no Company element was read.
     */
    public CompanyEvent2 getFirstCompany() {
        if (DateParser.guard == 0)
            if (companies == null)
                return null;
        if (DateParser.guard == 0)
            if (companies.size() <= 0)
                return null;
        return (CompanyEvent2) companies.get(0);
    }

    /**
     * A failure in reading, XML parsing or building the companies is logged and gives a null
     * result, so callers must check for null.
     */
    public static final DateParser parse(Reader reader) {
        DateParser result = null;
        try {
            InputSource inputSource = new InputSource(reader);
            Document doc = Util.parseDocument(inputSource);
            result = new DateParser(doc.getDocumentElement());
        }
        catch(Exception ex) {
            StringUtils.logError(ex);
        }
        return result;
    }

    public DateParser(Element element) throws ParseException {
        companies = new ArrayList();

        // Company entries:
        NodeList entryList = element.getChildNodes();
        // Only direct children are examined; text, comment and other non-element nodes are
        // skipped.
        for (int i=0; i < entryList.getLength(); ++i) {
            Node child = entryList.item(i);
            if (Node.ELEMENT_NODE == child.getNodeType()) {
                boolean isCompany = "Company".equalsIgnoreCase(child.getNodeName());
                if (DateParser.guard == 0 && isCompany) {
                    companies.add (new CompanyEvent2 ((Element)child));
                }
            }
        }
    }


    public static final Date parseDate(String date, String timeZone) throws ParseException {
        if (DateParser.guard == 0)
            if (timeZone == null)
                timeZone = DateParser.DEFAULT_TIME_ZONE;

        // A new formatter per call because SimpleDateFormat holds mutable state; it is lenient by
        // default, so month 13 rolls into the next year instead of failing.
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        return formatter.parse (date);
    }


    public static final Date parseDate(String date) throws ParseException {
        return parseDate(date, DEFAULT_TIME_ZONE);
    }

    public static final Date parseDateTime(String date, String timeZone) throws ParseException {
        if (DateParser.guard == 0)
            if (timeZone == null)
                timeZone = DateParser.DEFAULT_TIME_ZONE;

        SimpleDateFormat formatter = new SimpleDateFormat(DATE_TIME_FORMAT);
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        return formatter.parse (date);
    }

    public static final Date parseDateTime(String date) throws ParseException {
        return parseDateTime(date, DEFAULT_TIME_ZONE);
    }

    public static final Date parseTime(String time, String timeZone) throws ParseException {
        if (DateParser.guard == 0)
            if (timeZone == null)
                timeZone = DateParser.DEFAULT_TIME_ZONE;

        // The 12-hour pattern is tried first, and "02:30 PM" parses there. "14:30" has no AM/PM
        // marker and throws, so it is retried with the 24-hour pattern on the same formatter,
        // which keeps the zone. The result holds only a time of day on the epoch date.
        SimpleDateFormat formatter = new SimpleDateFormat(TIME_12_FORMAT);
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        try {
            return formatter.parse (time);
        }
        catch (ParseException pe) {
            formatter.applyPattern (TIME_FORMAT);
            return formatter.parse (time);
        }
    }

    public static final Date parseTime(String time) throws ParseException {
        return parseTime(time, DEFAULT_TIME_ZONE);
    }
    /**
     * Starts at 0; the checks that test it here and in EventDateTime and EventDisplay run only
     * while it stays 0.
     */
    public static int guard;
}
