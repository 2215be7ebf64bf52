/*
 * Keeps a list of HighLowDataItem objects in positional order and, while recording is on, mirrors
 * each insert to a HistoryStore obtained from StoreFactory. insertAt keeps placeholder items
 * linked: a placeholder points at the nearest earlier non-placeholder, and a real item takes over
 * the links of the placeholders that directly follow it. Index lookups return null when out of
 * range rather than throwing, so getFirst and getLast give null on an empty list. reset clears the
 * list and the store's series together.
 */
package solleza.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ixnorel.HistoryStore;
import ixnorel.StoreFactory;

/******************************************************************************
 Ordered collection of HighLowDataItems, optionally mirrored to a history store
******************************************************************************/
class HighLowDataList implements Iterable
{
  /**
   * Raw list whose elements are cast to HighLowDataItem on read, so only such items may be put in
   * it, including through getItems.
   */
  private final List items_ = new ArrayList();
  private final int series_id_;
  private final String name_;
  private boolean record_;
  /**
   * Fetched again on every insertAt and reset rather than kept from construction.
   */
  private HistoryStore store_;

  //----------------------------------------------------------------------------
  HighLowDataList(int series_id, boolean record, String name)
  //----------------------------------------------------------------------------
  {
    series_id_ = series_id;
    record_    = record;
    name_      = name;
  }

  //----------------------------------------------------------------------------
  public void setRecording(boolean on)
  //----------------------------------------------------------------------------
  {
    record_ = on;
  }

  //----------------------------------------------------------------------------
  public void removeAt(int i)
  //----------------------------------------------------------------------------
  {
    // Removes from the in-memory list only; the store is not told and placeholder links are left
    // as they are.
    items_.remove(i);
  }

  //----------------------------------------------------------------------------
  public void insertAt(int i, HighLowDataItem item)
  //----------------------------------------------------------------------------
  {
    items_.add(i, item);
    // The recording flag is read at insert time, so setRecording(false) stops later inserts from
    // reaching the store but does not undo earlier ones.
    store_ = record_ ? StoreFactory.getStore() : null;
    if (store_ != null)
      store_.add(series_id_, name_, item, -1);

    // a placeholder takes its values from the nearest real item before it
    if (item.isPlaceholder())
    {
      // A placeholder that is already linked keeps its link; otherwise it gets null when no real
      // item precedes position i.
      if (!item.hasPrevious())
        item.setPrevious(findPreviousValid(i));
    }
    else
    {
      // Walks forward over the run of placeholders right after the new item and relinks each one
      // to it, stopping at the first real item. E.g. inserting R3 at 1 into [R1,P,P,R2] gives
      // [R1,R3,P,P,R2] with both Ps now pointing at R3.
      for (int j = i+1; j < items_.size(); ++j)
      {
        HighLowDataItem next = getAt(j);
        if (!next.isPlaceholder())
          break;
        next.setPrevious(item);
      }
    }
  }

  //----------------------------------------------------------------------------
  public HighLowDataItem findPreviousValid(int index)
  //----------------------------------------------------------------------------
  {
    // Starts just before index, so the item at index itself is never returned; null means no real
    // item precedes it.
    for (int i = index - 1; i >= 0; --i)
    {
      HighLowDataItem item = getAt(i);
      if (!item.isPlaceholder()) return item;
    }
    return null;
  }

  //----------------------------------------------------------------------------
  public int indexOfTime(long time)
  //----------------------------------------------------------------------------
  {
    // Linear scan that returns the first position whose time is exactly equal, or -1; it does not
    // depend on the list being ordered.
    for (int i = 0; i < getSize(); ++i)
    {
      long timestamp = getAt(i).getTime();
      int comparison = (timestamp < time) ? -1 : ((timestamp == time) ? 0 : 1);
      if (comparison == 0)
        return i;
    }
    return -1;
  }

  //----------------------------------------------------------------------------
  public HighLowDataItem getFirst()
  //----------------------------------------------------------------------------
  {
    return getAt(0);
  }

  //----------------------------------------------------------------------------
  public HighLowDataItem getLast()
  //----------------------------------------------------------------------------
  {
    // On an empty list this asks for getAt(-1), which returns null.
    return getAt(getSize() - 1);
  }

  //----------------------------------------------------------------------------
  public HighLowDataItem getAt(int index)
  //----------------------------------------------------------------------------
  {
    if (index < 0 || index >= items_.size())
      return null;
    else
      return (HighLowDataItem)items_.get(index);
  }

  //----------------------------------------------------------------------------
  public int getSize()
  //----------------------------------------------------------------------------
  {
    return items_.size();
  }

  //----------------------------------------------------------------------------
  public int indexOfItem(HighLowDataItem item)
  //----------------------------------------------------------------------------
  {
    // Binary search over the items' natural ordering; the result is only meaningful if the list is
    // sorted that way, and an absent item gives the negative insertion-point code defined by
    // Collections.binarySearch.
    return Collections.binarySearch(items_, item);
  }

  //----------------------------------------------------------------------------
  List getItems()
  //----------------------------------------------------------------------------
  {
    // Returns the live list, so edits made through it bypass store mirroring and placeholder
    // linking.
    return items_;
  }

  //----------
  public Iterator iterator()
  //----------
  {
    return items_.iterator();
  }

  //----------------------------------------------------------------------------
  public void reset(String name)
  //----------------------------------------------------------------------------
  {
    items_.clear();
    // Unlike insertAt, the store is fetched whether or not recording is on, and the series is
    // reset under the given name rather than name_.
    store_ = StoreFactory.getStore();
    if (store_ != null)
      store_.reset(series_id_, name);
  }

  //----------------------------------------------------------------------------
  public HistoryIterator createCursor()
  //----------------------------------------------------------------------------
  {
    return new ItemCursor(this, null);
  }

}
