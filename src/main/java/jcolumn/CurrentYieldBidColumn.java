/*
 * Read-only bond column that shows current yield on the bid side, which is the coupon divided by
 * the bid price, formatted by the snapshot's formatter. Cell colors follow how the bid moved since
 * the previous quote, and rows without a snapshot or with a non-bond contract show nothing.
 */
package jcolumn;

import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import ji18n.Language;

import jutils.StringUtils;

public class CurrentYieldBidColumn extends BondColumn implements  JtsThemes
{
  public CurrentYieldBidColumn()
  {
    super(123, 1365);
    m_alignment = 4;
  }
  
  @Override
  public void init( AppContext ctx, Layout styles, int server)
  {
    // Id 123 is passed whatever the server argument is, matching the constructor.
    super.init(ctx, styles, 123);
    m_header = 	Language.get("Column_Curr_Yield_Bid");
    m_toolTip = 	Language.get("Column_Tip_Curr_Yield_Bid");
  }
  
  @Override
  public void renderCell(RowContext ctx, boolean isRow, Component c)
  {
    showYieldBid(c, ctx.getSnapshot());
  }
  

  public void showYieldBid(Component c, Contract2 snapshot)
  {
    if (snapshot == null) {
      return;
    }
    if (snapshot.getQuote() == null) {
      return;
    }
    // Coloring needs both a current and a previous quote; if either is missing the component keeps
    // its existing colors.
    if (snapshot.getPreviousQuote() != null) {
      applyValueColors(c, m_layout, snapshot.getQuote().getBidPrice(), snapshot.getPreviousQuote().getBid());
    }
  }
  
  @Override
  public final Object getValue(RowContext ctx)
  {
    // Any exception from valueOf or the formatter is logged and the cell gets null, so the failure
    // does not reach the table's rendering.
    try {
      return (ctx.getSnapshot() == null) || 
        (!ctx.getSnapshot().getSecType().isBond()) ? null : 
        ctx.getSnapshot().getFormatter().format(valueOf(ctx));
    }
    catch (Exception ex) {
      StringUtils.logError(ex);
    }
    return null;
  }
  

  /** Coupon divided by the bid price, or Double.MAX_VALUE when it cannot be computed. */
  public double valueOf(RowContext ctx)
  {
    if (!ctx.getSnapshot().getSecType().isBond() || (ctx.getSnapshot().getBondDetails() == null)) {
      return Double.MAX_VALUE;
    }
    
    double b = ctx.getSnapshot().getBondDetails().getCoupon().getValue();
    
    if ((b != Double.MAX_VALUE) && 
      (ctx.getSnapshot().getQuote().hasBidPrice())) {
      // For example, a coupon of 6 and a bid of 120 give 0.05.
      return b / ctx.getSnapshot().getQuote().getBidPrice();
    }
    return Double.MAX_VALUE;
  }
}
