/*
 * Draws a small "x" at a fixed point on a plot while the chart's tip is shown. Clicking it marks
 * the tip dismissed in the window, drops this item from the plot's overlays and refreshes the
 * view. Its bounds come from the font metrics of "x", computed on the first draw that has graphics
 * and cached after that.
 */
package com.ib.chart.charting.plot;

import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.rendering.RenderUtils;

import ji18n.Language;

class DontShowAgainTip
    extends ChartOverlayItem
{
  private final int x;
  private final int y;
  private Rectangle2D cachedBounds;
  final AnnotatedPlot owner;
  
  public DontShowAgainTip(AnnotatedPlot paramChartPlotView, int paramInt1, int paramInt2)
  {
    super(null, Language.get("Dont_Show_Again_Tip"));
    this.owner = paramChartPlotView;
    this.x = paramInt1;
    this.y = paramInt2;
  }
  
  public void activate()
  {
    AnnotatedPlot.chartOf(this.owner).getWindow().setTipDismissed(true);
    AnnotatedPlot.overlaysOf(this.owner).remove(this);
    AnnotatedPlot.chartOf(this.owner).getView().refresh();
  }
  
  protected Rectangle2D computeBounds()
  {
    // Before a graphics context exists this returns null, and the base draw then keeps its earlier
    // bounds.
    if ((this.cachedBounds == null) &&
        (getGraphics() != null))
    {
      this.cachedBounds = RenderUtils.positionBounds(getGraphics().getFontMetrics().getStringBounds("x", getGraphics()), this.x, this.y);
    }
    
    return this.cachedBounds;
  }
  
  protected void drawContent()
  {
    getGraphics().drawString("x", this.x, this.y);
  }
  
  protected boolean isAvailable()
  {
    return AnnotatedPlot.chartOf(this.owner).getTipSettings().isTipShown();
  }
  
  public int hashCode()
  {
    return getOwner().hashCode();
  }
  
  /**
   * Equality and hash use only the owning plot, so any two tips for the same plot are equal, and
   * the remove in activate matches on that.
   */
  public boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if ((paramObject instanceof DontShowAgainTip))
      return getOwner() == ((DontShowAgainTip)paramObject).getOwner();
    return false;
  }
  
  private AnnotatedPlot getOwner()
  {
    return this.owner;
  }
}
