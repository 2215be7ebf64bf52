/*
 * Parses an XML string into a ResultSetTick in two phases through one XmlTagReader. First it reads
 * the header values: id, end-of-query flag, time zone, approximate step, data, minimum tick and
 * derived start and end. Then it loops over event elements, building a Tick, Gap, Open or Close
 * from each and appending it to an Events list already attached to the result. The loop returns as
 * soon as none of those four tags is next.
 */
package solleza.parser;

import solleza.xml.Close;
import solleza.xml.Event;
import solleza.xml.Events;
import solleza.xml.Gap;
import solleza.xml.Open;
import solleza.xml.ResultSetTick;
import solleza.xml.Tick;

import jutils.StringUtils;

import jxmlable.Util;
import jxmlable.XmlParseException;

public class ResultSetTickParser
{
  /**
   * Parses xml into a result set together with its tick, gap, open and close events
   */
  public ResultSetTick parse(String xml) throws XmlParseException
  {
    ResultSetTick resultSet = new ResultSetTick();

    XmlTagReader reader = new XmlTagReader(xml, null);

    // Only the id and the time zone pass through Util.decode; the other header values are stored
    // as the reader returns them.
    resultSet.setId(Util.decode(reader.readValue(ResultSetXmlTag.ID)));
    resultSet.setEoq(reader.readValue(ResultSetXmlTag.EOQ));
    resultSet.setTimeZone(Util.decode(reader.readValue(ResultSetXmlTag.TZ)));
    resultSet.setApproxStep(reader.readValue(ResultSetXmlTag.APPROX_STEP));
    resultSet.setData(reader.readValue(ResultSetXmlTag.DATA));

    // The minimum tick is optional: an empty value leaves the result's default untouched. A
    // non-numeric value such as "1.5x" makes parseDouble throw, and that is rewrapped as
    // XmlParseException so callers deal with a single exception type.
    String minTickStr = reader.readValue(ResultSetXmlTag.MIN_TICK);
    if (StringUtils.isNotEmpty(minTickStr))
      try
      {
        resultSet.setMinTick(Double.parseDouble(minTickStr));
      }
      catch (Exception e)
      {
        throw new XmlParseException(e);
      }

    // Derived start and end are set only when non-empty, so a missing tag leaves whatever default
    // ResultSetTick holds.
    String start = reader.readValue(ResultSetXmlTag.DERIVED_START);
    if (StringUtils.isNotEmpty(start))
      resultSet.setDerivedStart(start);

    String end = reader.readValue(ResultSetXmlTag.DERIVED_END);
    if (StringUtils.isNotEmpty(end))
      resultSet.setDerivedEnd(end);

    // The list is attached before the loop, so the returned result already holds every event that
    // was added.
    Events events = new Events(500);
    resultSet.setEvents(events);

    while (true)
    {
      Event event = null;
      // Tags are probed in the fixed order tick, gap, open, close, and the first match wins. Every
      // event reads TIME; a tick also reads price and size, a gap its end time, and an open its
      // reference date.
      if (reader.isNext(ResultSetXmlTag.TICK)) {
        Tick tick = new Tick();
        tick.setTime(reader.readValue(ResultSetXmlTag.TIME));
        tick.setPrice(reader.readValue(ResultSetXmlTag.PRICE));
        tick.setSize(reader.readValue(ResultSetXmlTag.SIZE));
        event = tick;
      }
      else if (reader.isNext(ResultSetXmlTag.GAP)) {
        Gap gap = new Gap();
        gap.setTime(reader.readValue(ResultSetXmlTag.TIME));
        gap.setEndTime(reader.readValue(ResultSetXmlTag.END_TIME));
        event = gap;
      }
      else if (reader.isNext(ResultSetXmlTag.OPEN)) {
        Open open = new Open();
        open.setTime(reader.readValue(ResultSetXmlTag.TIME));
        open.setRefDate(reader.readValue(ResultSetXmlTag.REF_DATE));
        event = open;
      }
      else if (reader.isNext(ResultSetXmlTag.CLOSE)) {
        Close close = new Close();
        close.setTime(reader.readValue(ResultSetXmlTag.TIME));
        event = close;
      }

      // no further known event tag ends the event list
      if (event == null)
        return resultSet;

      events.add(event);
    }
  }
}
