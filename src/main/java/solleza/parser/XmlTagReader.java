package solleza.parser;

/**
 * Reads the elements of an xml text in document order. Each read looks at the next element:
 * a container element that is not the one asked for is entered, a value element of another name
 * ends the look without moving on, so a missing optional element reads as null and the reader stays
 * where it was.
 */
public class XmlTagReader
{
  private final String m_xml;
  private int m_pos;

  /** Starts inside the root element when one is given, else at the beginning of the text. */
  public XmlTagReader(String xml, ResultSetXmlTag root)
  {
    m_xml = xml == null ? "" : xml;
    if (root != null)
    {
      int start = findStart(root.getName());
      m_pos = start < 0 ? m_xml.length() : m_xml.indexOf('>', start) + 1;
    }
  }

  /**
   * The text of the next element when it is the given one (entities left as they are; an empty
   * element gives ""), and the reader moves past it; else null and the reader does not move.
   */
  public String readValue(ResultSetXmlTag tag)
  {
    int saved = m_pos;
    if (!seek(tag.getName()))
    {
      m_pos = saved;
      return null;
    }
    int close = m_xml.indexOf('>', m_pos);
    if (m_xml.charAt(close - 1) == '/')
    {
      m_pos = close + 1;
      return "";
    }
    String end = "</" + tag.getName();
    int endStart = m_xml.indexOf(end, close + 1);
    if (endStart < 0)
    {
      m_pos = saved;
      return null;
    }
    String value = m_xml.substring(close + 1, endStart);
    m_pos = m_xml.indexOf('>', endStart) + 1;
    return value;
  }

  /**
   * Whether the next element is the given one; when it is, the reader enters it, so that its own
   * elements are read next.
   */
  public boolean isNext(ResultSetXmlTag tag)
  {
    int saved = m_pos;
    if (!seek(tag.getName()))
    {
      m_pos = saved;
      return false;
    }
    m_pos = m_xml.indexOf('>', m_pos) + 1;
    return true;
  }

  /** Moves to the start tag of the named element, entering containers of other names on the way. */
  private boolean seek(String name)
  {
    while (true)
    {
      int lt = m_xml.indexOf('<', m_pos);
      if (lt < 0)
        return false;
      int gt = m_xml.indexOf('>', lt);
      if (gt < 0)
        return false;
      char c = lt + 1 < m_xml.length() ? m_xml.charAt(lt + 1) : ' ';
      // end tags, declarations and comments are passed over
      if (c == '/' || c == '?' || c == '!')
      {
        m_pos = gt + 1;
        continue;
      }
      String found = nameAt(lt + 1);
      if (found.equals(name))
      {
        m_pos = lt;
        return true;
      }
      if (m_xml.charAt(gt - 1) == '/' || !isContainer(gt + 1))
        return false;
      m_pos = gt + 1;
    }
  }

  private String nameAt(int start)
  {
    int i = start;
    while (i < m_xml.length() && " \t\r\n/>".indexOf(m_xml.charAt(i)) < 0)
      i++;
    return m_xml.substring(start, i);
  }

  /** Whether the content that starts here opens with an element rather than text. */
  private boolean isContainer(int start)
  {
    int i = start;
    while (i < m_xml.length() && Character.isWhitespace(m_xml.charAt(i)))
      i++;
    return i + 1 < m_xml.length() && m_xml.charAt(i) == '<' && m_xml.charAt(i + 1) != '/';
  }

  private int findStart(String name)
  {
    int i = m_xml.indexOf("<" + name);
    while (i >= 0)
    {
      int after = i + 1 + name.length();
      if (after >= m_xml.length() || " \t\r\n/>".indexOf(m_xml.charAt(after)) >= 0)
        return i;
      i = m_xml.indexOf("<" + name, after);
    }
    return -1;
  }
}
