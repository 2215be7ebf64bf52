/*
 * Base for icon overlays tied to a plot controller, positioned from the plot's icon bounds and
 * anchored at the drawing area's maximum x and minimum y.
 */
package com.ib.chart.charting.plot;

import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.rendering.RenderUtils;

import trader.common.IconRegistry;

abstract class PlotOverlayItem extends ChartOverlayItem
{
  final PlotController owner;
  
  @Override
  protected Rectangle2D computeBounds()
  {
    // Relies on getArea being set, which the base draw does before it calls computeBounds.
    return RenderUtils.positionBounds(AnnotatedPlot.ICON_BOUNDS, getArea().getMaxX(), getArea().getMinY());
  }
  
  private PlotOverlayItem(PlotController controller, String text)
  {
    // The image is chosen once, at construction, from the volume-support check.
    super(PlotController.isVolumeSupported() ? IconRegistry.OVERLAY_ICON_ALT.getImage() : IconRegistry.OVERLAY_ICON.getImage(), text);
    this.owner = controller;
  }

  PlotOverlayItem(PlotController controller, String text, AccessMarker marker)
  {
    this(controller, text);
  }
}
