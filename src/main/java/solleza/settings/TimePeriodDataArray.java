/*
 * Untyped ArrayList of TimePeriodData that reports TimePeriodData as its element class for
 * ListOfXmlables; getXmlName returns null.
 */
package solleza.settings;

import java.util.ArrayList;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/** List of time period data */
public class TimePeriodDataArray
  extends ArrayList
  implements DontObfuscate, ListOfXmlables
{
  public TimePeriodDataArray()
  {
  }

  public Class getElementClass()
  {
    return TimePeriodData.class;
  }

  public String getXmlName()
  {
    return null;
  }
}
