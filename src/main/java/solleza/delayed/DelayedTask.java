/*
 * Pairs a query request with a due time and reports whether that time is positive.
 */
package solleza.delayed;

import solleza.xml.QueryRequest;

/*****************************************************************************
 PUBLIC CLASS
*****************************************************************************/
public class DelayedTask
{
  private final QueryRequest request_;
  private final long due_time_;

  //------------
  public boolean isDue()
  //------------
  {
    // The three-way comparison against zero reduces to due_time_ > 0: -5 and 0 are not due, 1 is.
    int i = (due_time_ < 0L) ? -1 : ((due_time_ == 0L) ? 0 : 1);
    return i > 0;
  }

  //------------
  public long getDueTime()
  //------------
  {
    return due_time_;
  }

  //----------------------------------------------------------------------------
  public DelayedTask(QueryRequest request, int dueTime)
  //----------------------------------------------------------------------------
  {
    request_ = request;
    // The int argument widens to long without loss.
    due_time_ = dueTime;
  }

}
