/*
 * Bundles a failed query, its error and the handler to be told about it, so HistoricalQueryDialog
 * can list pending failures and later call each handler with the matching query and error. All
 * three are fixed at construction.
 */
package solleza.delayed;

import solleza.xml.Query;
import solleza.xml.QueryError;

/*****************************************************************************
 PUBLIC CLASS
*****************************************************************************/
public class DelayedQuery
{
  private final QueryError error_;
  private final Query query_;
  private final DelayedQueryHandler callback_;
  /**
   * Shared mutable flag not tied to any instance; each HistoricalQueryDialog built while
   * AppFlags.invertLogic is set flips it, so its value depends on how many such dialogs have been
   * created.
   */
  public static boolean logicInverted;

  //----------------------------------------------------------------------------
  public QueryError getError()
  //----------------------------------------------------------------------------
  {
    return error_;
  }

  //----------------------------------------------------------------------------
  public Query getQuery()
  //----------------------------------------------------------------------------
  {
    return query_;
  }

  //----------------------------------------------------------------------------
  public DelayedQueryHandler getCallback()
  //----------------------------------------------------------------------------
  {
    return callback_;
  }

  //----------------------------------------------------------------------------
  public DelayedQuery(QueryError error, Query query, DelayedQueryHandler callback)
  //----------------------------------------------------------------------------
  {
    error_ = error;
    query_ = query;
    callback_ = callback;
  }

}
