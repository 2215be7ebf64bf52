package solleza.parser;

/**
 * The elements of a tick result set's xml: the result set's header values, its tick, gap, open and
 * close events and their fields. Element names are the field names of the solleza.xml classes they
 * fill (without their m_ prefix) and, for events, the class names.
 */
public class ResultSetXmlTag
{
  public static final ResultSetXmlTag ID = new ResultSetXmlTag("id");
  public static final ResultSetXmlTag EOQ = new ResultSetXmlTag("eoq");
  public static final ResultSetXmlTag TZ = new ResultSetXmlTag("timeZone");
  public static final ResultSetXmlTag APPROX_STEP = new ResultSetXmlTag("approxStep");
  public static final ResultSetXmlTag DATA = new ResultSetXmlTag("data");
  public static final ResultSetXmlTag MIN_TICK = new ResultSetXmlTag("minTick");
  public static final ResultSetXmlTag DERIVED_START = new ResultSetXmlTag("derivedStart");
  public static final ResultSetXmlTag DERIVED_END = new ResultSetXmlTag("derivedEnd");
  public static final ResultSetXmlTag TICK = new ResultSetXmlTag("Tick");
  public static final ResultSetXmlTag GAP = new ResultSetXmlTag("Gap");
  public static final ResultSetXmlTag OPEN = new ResultSetXmlTag("Open");
  public static final ResultSetXmlTag CLOSE = new ResultSetXmlTag("Close");
  public static final ResultSetXmlTag TIME = new ResultSetXmlTag("time");
  public static final ResultSetXmlTag PRICE = new ResultSetXmlTag("price");
  public static final ResultSetXmlTag SIZE = new ResultSetXmlTag("size");
  public static final ResultSetXmlTag END_TIME = new ResultSetXmlTag("endTime");
  public static final ResultSetXmlTag REF_DATE = new ResultSetXmlTag("refDate");

  private final String m_name;

  private ResultSetXmlTag(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public String toString()
  {
    return m_name;
  }
}
