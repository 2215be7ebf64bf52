/*
 * Collects failed delayed queries into one always-on-top question dialog, shows them as sorted
 * summary lines and, for errors that can be overridden, also shows detail lines with the override
 * checkbox ticked. addQuery can be called repeatedly and rebuilds both text areas from every
 * pending query each time. Pressing OK answers each handler, passing the override choice for
 * overridable errors, and clears the list before dispose; any other dispose answers the handlers
 * without an override flag. The remember checkbox reads and writes the saved
 * Messages.HISTORICAL_QUERY setting.
 */
package solleza.delayed;

import feature.messages.Messages;

import solleza.xml.Query;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jclient.record.SymbolKeyMap;

import jfix.FixUtil;
import jfix.OrderType;

import veldaren.question.QuestionDialog;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

import obtator.jutils.AppFlags;

/*****************************************************************************
 PUBLIC CLASS
*****************************************************************************/
public class HistoricalQueryDialog
  extends QuestionDialog
{
  /**
   * Null until the first addQuery and again once handlers have been answered; dispose relies on
   * this so no handler is told twice.
   */
  private List pendingQueries;
  private static final String HISTORY_TYPE = "Historical";

  //------------
  public HistoricalQueryDialog()
  //------------
  {
    // The dialog is created with no owner frame.
    super((Frame)null);
    setAlwaysOnTop(true);
    initTexts(TagConstants.HISTORICAL_QUERY_TITLE, TagConstants.HISTORICAL_QUERY_MESSAGE, TagConstants.HISTORICAL_QUERY_DETAILS, TagConstants.HISTORICAL_QUERY_REMEMBER, TagConstants.HISTORICAL_QUERY_OVERRIDE, TagConstants.HISTORICAL_QUERY_OK, TagConstants.HISTORICAL_QUERY_CANCEL);
    // Flips the shared flag on every construction while AppFlags.invertLogic is set, not once per
    // run.
    if (AppFlags.invertLogic)
      DelayedQuery.logicInverted = DelayedQuery.logicInverted ? false : true;
  }

  //----------------------------------------------------------------------------
  @Override
  protected boolean isOkButtonEnabled()
  //----------------------------------------------------------------------------
  {
    return false;
  }


  //----------------------------------------------------------------------------
  public boolean addQuery(DelayedQuery delayedQuery)
  //----------------------------------------------------------------------------
  {
    // Restore the checkbox from the saved message setting
    getRememberCheckBox().setSelected(!Messages.HISTORICAL_QUERY.isEnabled());

    // Keep the query so its handler can be answered when the dialog closes
    if (this.pendingQueries == null)
      this.pendingQueries = new ArrayList();

    // Queries accumulate, and the display below is rebuilt from the whole list, not only the new
    // one.
    this.pendingQueries.add(delayedQuery);

    List summaryMessageList = new ArrayList();
    List detailMessages = new ArrayList();
    // Both areas are cleared first so that repeated calls do not append duplicate lines.
    this.getSummaryArea().setText("");

    this.getDetailsArea().setText("");

    // summary lines for all pending queries
    fillSummaries(this.pendingQueries, summaryMessageList, false);
    if (summaryMessageList.size() == 0)
      return false;
    for (Iterator iterator = summaryMessageList.iterator(); iterator.hasNext();)
    {
      String summary = (String)iterator.next();
      this.getSummaryArea().append(summary);
      this.getSummaryArea().append("\n");
    }
    fitTextArea(this.getSummaryArea(), this.getSummaryScrollPane(), 300);

    // detail lines only for queries whose error can be overridden
    fillSummaries(this.pendingQueries, detailMessages, true);

    // Becomes true as soon as any pending query's error can be overridden; the loop stops at the
    // first such query.
    boolean overridable = false;
    for (Iterator iterator = this.pendingQueries.iterator(); iterator.hasNext();)
    {
      DelayedQuery query = (DelayedQuery)iterator.next();
      overridable |= query.getError().canOverride();
      if (overridable) break;
    }
    if (overridable)
    {
      // Ticked again on every addQuery while an overridable error is pending, replacing whatever
      // the user had chosen.
      this.getOverrideCheckBox().setSelected(true);
      for (Iterator iterator = detailMessages.iterator(); iterator.hasNext();)
      {
        String errorMessage = (String)iterator.next();
        this.getDetailsArea().append(errorMessage);
        this.getDetailsArea().append("\n");
      }
      fitTextArea(this.getDetailsArea(), this.getDetailsScrollPane(), 0);
      // The details panel is added only when an overridable error exists and removed otherwise;
      // the dialog is then laid out again, resized and centered to fit.
      this.getContentPanel().add(this.getDetailsPanel(), "Center");
      relayout();
      pack();

      StringUtils.centerOnScreen(this);
      return true;
    }
    this.getOverrideCheckBox().setSelected(false);
    this.getContentPanel().remove(this.getDetailsPanel());
    relayout();
    pack();

    StringUtils.centerOnScreen(this);
    return true;
  }

  //----------------------------------------------------------------------------
  @Override
  protected void onButtonOkPressed()
  //----------------------------------------------------------------------------
  {
    // A ticked remember box turns the message setting off, the reverse of how addQuery reads it.
    Messages.HISTORICAL_QUERY.setEnabled(!this.getRememberCheckBox().isSelected());
    if (this.pendingQueries != null)
    {
      for (Iterator iterator = this.pendingQueries.iterator(); iterator.hasNext(); )
      {
        DelayedQuery query = (DelayedQuery)iterator.next();
        try
        {
          // Only overridable errors get the three-argument call that carries the override choice.
          if (query.getError().canOverride())
            query.getCallback().onQueryFailed(query.getQuery(), query.getError(), this.getOverrideCheckBox().isSelected());
          else
            query.getCallback().onQueryFailed(query.getQuery(), query.getError());
        }
        catch (Exception exception)
        {
          // A failing handler is logged and the loop goes on to the remaining queries.
          StringUtils.logError(exception);
        }
      }
      // Cleared before dispose so that the dispose override does not call the handlers a second
      // time.
      this.pendingQueries = null;
    }
    dispose();
  }

  //----------------------------------------------------------------------------
  private void fillSummaries(List itemList, List messageList, boolean details)
  //----------------------------------------------------------------------------
  {
    List keys = new ArrayList();
    // Maps each key to its distinct durations, kept in first-seen order.
    SymbolKeyMap queryMap = new SymbolKeyMap("Historical");

    for (Iterator iterator = itemList.iterator(); iterator.hasNext(); )
    {
      DelayedQuery item = (DelayedQuery)iterator.next();

      if (!details || item.getError().canOverride())
      {
        Query query = item.getQuery();
        String symbol = FixUtil.normalize(query.getSymbol());

        // The local symbol is shown after a slash only when it is present and differs from the
        // symbol once both are normalized.
        if (StringUtils.isNotEmpty(query.getLocalSymbol()) && !StringUtils.isEqual(FixUtil.normalize(query.getLocalSymbol()), symbol))
          symbol = symbol + "/" + query.getLocalSymbol();

        OrderType orderType = query.getSecType();
        String typeStr = ((orderType == null) ? "?" : query.getSecType().toString());

        String summary = symbol + "\t" + typeStr;
        String timeKey = query.getTimeFrame();

        // The key groups queries by symbol, type and time frame; e.g. two queries for SYM, type T,
        // frame F with durations D1 and D2 give key "SYM\tT/F" and, in summary mode, the line
        // "SYM\tT/F\tD1, D2".
        String key = summary + "/" + timeKey;


        if (!keys.contains(key)) keys.add(key);
        List<String> durationList = (List)queryMap.get(key);

        if (durationList == null)
        {
          durationList = new ArrayList();
          queryMap.put(key, durationList);
        }
        String duration = StringUtils.toDisplayString(query.getDuration());
        if (!durationList.contains(duration)) durationList.add(duration);
      }
    }
    // Lines come out in string order of their keys, not in the order the queries were added.
    Collections.sort(keys);
    for (Iterator iterator = keys.iterator(); iterator.hasNext(); )
    {
      String line = (String)iterator.next();
      List durations = (List)queryMap.get(line);

      // Detail lines leave out the durations, so detail mode yields one line per key.
      if (durations != null && !details)
      {
        line = line + "\t" + StringUtils.join(durations, ", ");
      }
      if (!messageList.contains(line)) messageList.add(line);

    }
  }

  //----------
  @Override
  public void dispose()
  //----------
  {
    if (this.pendingQueries != null)
    {
      for (Iterator iterator = this.pendingQueries.iterator(); iterator.hasNext(); )
      {
        DelayedQuery query = (DelayedQuery)iterator.next();
        try
        {
          // Queries still pending here were not answered through the OK path, so no override flag
          // is passed.
          query.getCallback().onQueryFailed(query.getQuery(), query.getError());
        }
        catch (Exception exception)
        {
          StringUtils.logError(exception);
        }
      }
      this.pendingQueries = null;
    }
    super.dispose();
  }

}
