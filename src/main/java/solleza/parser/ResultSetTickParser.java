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

    // The reader walks the xml in order, so header values are read before the event list and each
    // event reads its own fields in this fixed order.
    XmlTagReader xml2 = new XmlTagReader(xml, null);

    resultSet.setId(Util.decode(xml2.readValue(ResultSetXmlTag.ID)));
    resultSet.setEoq(xml2.readValue(ResultSetXmlTag.EOQ));
    resultSet.setTimeZone(Util.decode(xml2.readValue(ResultSetXmlTag.TZ)));
    resultSet.setApproxStep(xml2.readValue(ResultSetXmlTag.APPROX_STEP));
    resultSet.setData(xml2.readValue(ResultSetXmlTag.DATA));

    String minTickStr = xml2.readValue(ResultSetXmlTag.MIN_TICK);
    // A missing or empty min tick leaves the default; a value that is not a number is rethrown as
    // an XmlParseException.
    if (StringUtils.isNotEmpty(minTickStr))
      try
      {
        resultSet.setMinTick(Double.parseDouble(minTickStr));
      }
      catch (Exception e)
      {
        throw new XmlParseException(e);
      }

    // Derived start and end are set only when present and non-empty.
    String start = xml2.readValue(ResultSetXmlTag.DERIVED_START);
    if (StringUtils.isNotEmpty(start))
      resultSet.setDerivedStart(start);

    String end = xml2.readValue(ResultSetXmlTag.DERIVED_END);
    if (StringUtils.isNotEmpty(end))
      resultSet.setDerivedEnd(end);

    // The event list starts with room for 500 entries and grows as needed.
    Events events = new Events(500);
    resultSet.setEvents(events);

    // Each pass reads one tick, gap, open or close event; the loop ends at the first tag that is
    // none of these, and an empty list is valid.
    while (true)
    {
      Event event = null;
      if (xml2.isNext(ResultSetXmlTag.TICK)) {
        Tick tick = new Tick();
        tick.setTime(xml2.readValue(ResultSetXmlTag.TIME));
        tick.setPrice(xml2.readValue(ResultSetXmlTag.PRICE));
        tick.setSize(xml2.readValue(ResultSetXmlTag.SIZE));
        event = tick;
      }
      else if (xml2.isNext(ResultSetXmlTag.GAP)) {
        Gap gap = new Gap();
        gap.setTime(xml2.readValue(ResultSetXmlTag.TIME));
        gap.setEndTime(xml2.readValue(ResultSetXmlTag.END_TIME));
        event = gap;
      }
      else if (xml2.isNext(ResultSetXmlTag.OPEN)) {
        Open open = new Open();
        open.setTime(xml2.readValue(ResultSetXmlTag.TIME));
        open.setRefDate(xml2.readValue(ResultSetXmlTag.REF_DATE));
        event = open;
      }
      else if (xml2.isNext(ResultSetXmlTag.CLOSE)) {
        Close close = new Close();
        close.setTime(xml2.readValue(ResultSetXmlTag.TIME));
        event = close;
      }

      // no further known event tag ends the event list
      if (event == null)
        return resultSet;

      events.add(event);
    }
  }
}
