package solleza.data;

/**
 * Walks a bar list from the given bar on (from the first one when it is null).
 */
public class ItemCursor extends HistoryIterator
{
  private final HighLowDataList list;
  private int position;

  ItemCursor(HighLowDataList list, HighLowDataItem from)
  {
    this.list = list;
    int index = from == null ? 0 : list.indexOfItem(from);
    this.position = index < 0 ? -index - 1 : index;
  }

  public boolean hasNext()
  {
    return position < list.getSize();
  }

  public HighLowDataItem next()
  {
    return list.getAt(position++);
  }
}
