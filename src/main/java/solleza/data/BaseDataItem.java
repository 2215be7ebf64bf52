package solleza.data;

import com.ib.support.DataItem;

/**
 * A chart data item. It is defined when all its values are known, and valid when defined.
 */
public class BaseDataItem implements DataItem
{
  public boolean isDefined()
  {
    return true;
  }

  public boolean isValid()
  {
    return isDefined();
  }
}
