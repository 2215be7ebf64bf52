/*
 * Read-only bond column that shows current yield on the ask side, which is the coupon divided by
 * the ask price, formatted by the snapshot's formatter. Cell colors follow how the ask moved since
 * the previous quote, and rows without a snapshot or with a non-bond contract show nothing.
 */
package jcolumn;

import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import ji18n.Language;

public class CurrentYieldAskColumn extends BondColumn implements  JtsThemes
{
  public CurrentYieldAskColumn()
  {
    super(124, 1366);
    m_alignment = 4;
  }
  
  @Override
  public void init( AppContext ctx, Layout styles, int server)
  {
    // Id 124 is passed whatever the server argument is, matching the constructor.
    super.init(ctx, styles, 124);
    m_header = 	Language.get("Column_Curr_Yield_Ask");
    m_toolTip = 	Language.get("Column_Tip_Curr_Yield_Ask");
  }
  
  @Override
  public void renderCell(RowContext ctx, boolean isRow, Component c)
  {
    showYieldAsk(c, ctx.getSnapshot());
  }
  

  public void showYieldAsk(Component c, Contract2 snapshot)
  {
    // Coloring needs both a current and a previous quote; if either is missing the component keeps
    // its existing colors.
    if (snapshot == null) {
      return;
    }
    if (snapshot.getQuote() == null) {
      return;
    }
    if (snapshot.getPreviousQuote() != null) {
      applyValueColors(c, m_layout, snapshot.getQuote().getAskPrice(), snapshot.getPreviousQuote().getAsk());
    }
  }
  
  @Override
  public final Object getValue(RowContext ctx)
  {
    // These checks must come first, because valueOf reads the snapshot without checking it for
    // null.
    return (ctx.getSnapshot() == null) || 
      (!ctx.getSnapshot().getSecType().isBond()) ? null : 
      ctx.getSnapshot().getFormatter().format(valueOf(ctx));
  }
  

  /** Coupon divided by the ask price, or Double.MAX_VALUE when it cannot be computed. */
  public double valueOf(RowContext ctx)
  {
    if (!ctx.getSnapshot().getSecType().isBond() || (ctx.getSnapshot().getBondDetails() == null)) {
      return Double.MAX_VALUE;
    }
    
    double a = ctx.getSnapshot().getBondDetails().getCoupon().getValue();
    
    if ((a != Double.MAX_VALUE) && 
      (ctx.getSnapshot().getQuote().hasAskPrice())) {
      // For example, a coupon of 5 and an ask of 100 give 0.05.
      return a / ctx.getSnapshot().getQuote().getAskPrice();
    }
    return Double.MAX_VALUE;
  }
}
