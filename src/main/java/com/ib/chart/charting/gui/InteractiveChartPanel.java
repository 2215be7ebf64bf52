package com.ib.chart.charting.gui;

import com.ib.chart.ChartWindow;

import solleza.ChartSession;
import solleza.data.HighLowDataSeries;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.swing.FocusManager;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import jclient.AppContext;

import cybezo.hotkey.HotkeyManager;
import chart.settings.ChartWindowConfig;

import belvalio.chart.TwsGraphSettings;

import pelbetec.HotkeyComponent;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;

import ji18n.Language;

import veldaren.html.PaintableComponent;

import jutils.StringUtils;
import jutils.ToolTipState;

import trader.common.hotkey.HotkeyContext;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.ChartView;
import com.ib.chart.gui.ChartControls;
import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartOverlayItem;
import com.ib.chart.charting.plot.HMDSCombinedPlot;
import com.ib.chart.charting.plot.PlotChartEntity;
import com.ib.chart.charting.rendering.ItemChartEntity;
import com.ib.chart.charting.tooltip.TooltipHandler;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.entity.LegendItemEntity;
import org.jfree.chart.event.ChartChangeEvent;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotRenderingInfo;

/**
 * Component used to wrap the actual chart. Will draw the chart into itself
 * using Java 2 APIs, based on whether it is resized or printed. Can be used in
 * Java GUI client applications.
 */
public class InteractiveChartPanel extends ChartPanel
        implements HotkeyComponent, SelectionProvider2, PaintableComponent, ChartView, ChartCanvas {
  public static final String notAvailableText = Language.getText("O_NA");
  private static final boolean enabled = true;

  private final TooltipHandler tooltipManager;
  private final InteractionHandler interactionHandler;
  private final ChartWindowConfig config;
  private final HotkeyManager hotkeyManager;
  private final ChartModel controller;
  private boolean overItem;
  private boolean tooltipShown;
  private AffineTransform scaleTransform;

  public AffineTransform getScaleTransform() {
    return scaleTransform;
  }

  public ChartModel getController() {
    return controller;
  }

  /**
   * Class constructor specifying the JFreeChart to use with the specified
   * popup menu and tooltip managers.
   */
  public InteractiveChartPanel(JFreeChart chart, TooltipHandler tm,
                               ChartPopupMenu popupMenu, ChartWindowConfig config,
                               InteractionHandler interactionHandler, HotkeyManager hm,
                               ChartModel controller) {
    // Starts at 680 by 420 with a minimum draw size of 1 by 1 and no practical maximum, so
    // drawChart almost never rescales. Off-screen buffering is turned on only when the config does
    // not disable it.
    super(chart, 680, 420, 1, 1, Integer.MAX_VALUE, Integer.MAX_VALUE,
            !config.isBufferDisabled(), false, false, false, false, true);

    // set up handlers, etc.
    this.controller = controller;
    tooltipManager = tm;
    this.config = config;
    this.interactionHandler = interactionHandler;
    hotkeyManager = hm;
    setPopupMenu(popupMenu);
    setCursor(InteractionHandler.DEFAULT_CURSOR);

    // The background paint and the entity collection are set up only when MarkerContextMenu.mode
    // is 0. Tooltip lookup and hit testing depend on that collection being bound to the
    // controller.
    if (MarkerContextMenu.mode == 0) {
      if (this.config.getColorScheme().getBackground() != null)
        getChart().setBackgroundPaint(this.config.getColorScheme().getBackground().getPaint());

      // attach an entity collection bound to the controller
      getChartRenderingInfo().setEntityCollection(
              new ChartEntityCollection(controller));
    }
    // The panel is focusable so that mousePressed can take focus in the window after clearing the
    // global focus owner.
    setFocusable(true);
  }

  public HotkeyContext getHotkeyContext() {
    return hotkeyManager.getHotkeyContext();
  }

  public SelectionProvider getSelectionProvider() {
    return hotkeyManager.getSelectionProvider();
  }

  /**
   * @see org.jfree.chart.ChartPanel#getToolTipText(MouseEvent)
   */
  @Override
  public String getToolTipText(MouseEvent event) {
    int mode = MarkerContextMenu.mode;
    String result = null;
    // These flags are reset on every call. mouseExited and needsTooltip read overItem and
    // tooltipShown later, so they must describe only the last hover.
    overItem = false;
    tooltipShown = false;
    boolean isPlotArea = false;
    boolean notLegendItem = true;

    ChartRenderingInfo cri = getChartRenderingInfo();
    if (mode != 0 || cri != null) {
      if (mode == 0)
        cri = getChartRenderingInfo();
      EntityCollection entities = cri.getEntityCollection();
      if (entities != null) {
        Insets insets = getInsets();
        // Mouse coordinates are shifted by the insets and divided by the panel scale, so the
        // lookup happens in the chart's own unscaled coordinates where entities were recorded.
        ChartEntity entity = entities.getEntity((event.getX() - insets.left) / getScaleX(),
                (event.getY() - insets.top) / getScaleY());
        if (mode != 0 || entity != null) {
          result = entity.getToolTipText();
          overItem = entity instanceof ItemChartEntity;
          isPlotArea = entity instanceof PlotChartEntity;
          boolean isLegendItem = entity instanceof LegendItemEntity;
          if (mode != 0) {
            if (isLegendItem && !needsTooltip())
              result = null;
            return result;
          }
          if (isLegendItem)
            notLegendItem = false;
        }
      }
    }
    if (mode != 0)
      return result;

    // A non-empty tip that needs showing goes to the tooltip handler when it is docked or over an
    // item, unless it is over the plot area. Once routed there, null is returned so Swing shows no
    // second tip. Otherwise only plot-area text reaches Swing's tooltip.
    if (StringUtils.isNotEmpty(result)) {
      if (needsTooltip()) {
        if (isConfigured() || overItem) {
          if (!isPlotArea) {
            tooltipManager.showTip(result, controller.getTitle(), notLegendItem);
            tooltipShown = true;
            result = null;
          }
        }
        return result;
      }
      if (!isPlotArea)
        result = null;
    }
    return result;
  }

  /** @see org.jfree.chart.ChartPanel#getToolTipLocation(MouseEvent) */
  @Override
  public Point getToolTipLocation(MouseEvent event) {
    int mode = MarkerContextMenu.mode;
    Point location = super.getToolTipLocation(event);
    // When the user wants tips in the plot area and a docked tip is not in use, the location is
    // clamped to the top-left of the subplot data area under the cursor.
    boolean override = AppContext.getInstance().getUserSettings().isTooltipInPlotArea();
    if (mode == 0) {
      if (!override)
        return location;
      if (!needsTooltip())
        return location;
      override = isConfigured();
    }
    if (override)
      return location;

    AnnotatedPlot plotArea = findPlotArea(event.getX(), event.getY());
    if (mode == 0 && plotArea == null)
      return location;
    Rectangle2D plotArea2d = plotArea.getDataArea();
    if (mode == 0 && plotArea2d == null)
      return location;
    // Points already inside the data area keep Swing's default location.
    if (!plotArea2d.contains(event.getPoint())) {
      location = new Point((int) plotArea2d.getX(),
              (int) plotArea2d.getY());
    }
    return location;
  }

  public boolean hitsEntity(double x, double y) {
    int mode = MarkerContextMenu.mode;
    ChartRenderingInfo cri = getChartRenderingInfo();
    if (mode == 0) {
      if (cri == null)
        return false;
      cri = getChartRenderingInfo();
    }
    EntityCollection ec = cri.getEntityCollection();
    if (mode == 0 && ec == null)
      return false;
    // Items always count as hits. With mode 0 the plot background also counts, so the whole plot
    // area reacts.
    ChartEntity entity = ec.getEntity(x, y);
    boolean hit = entity instanceof ItemChartEntity;
    if (mode == 0)
      hit = hit || entity instanceof PlotChartEntity;
    return hit;
  }

  /** Called to hide a tooltip that might be drawn inside the chart panel. */
  public void hideTooltip() {
    TooltipHandler tipHandler = tooltipManager;
    if ((MarkerContextMenu.mode == 0) && (tipHandler == null))
      return;

    tipHandler = tooltipManager;
    tipHandler.hideTip();
  }

  /** Prompts the user for page and print settings and sends the chart to a printer. */
  public void createChartPrintJob() {
    int mode = MarkerContextMenu.mode;
    try {
      PrinterJob pj = PrinterJob.getPrinterJob();
      PageFormat pgFormat = pj.defaultPage();
      pgFormat.setOrientation(PageFormat.LANDSCAPE);
      PageFormat newFormat = pj.pageDialog(pgFormat);
      // Returning the same object means the page dialog was cancelled, so printing stops there.
      // The chosen format is then bound to this panel as the Printable.
      if (mode == 0) {
        if (newFormat == pgFormat)
          return;
        pj.setPrintable(this, newFormat);
      }
      if (mode == 0 && !pj.printDialog())
        return;
      pj.print();
    } catch (Exception ex) {
      StringUtils.logError(ex);
    }
  }

  // Implementation of Printable.print(Graphics graphics,
  // PageFormat pageFormat, int pageIndex).
  public int print(Graphics graphics, PageFormat pf, int pageIndex) {
    // Only page 0 exists. Any other index gives Printable.NO_SUCH_PAGE, ending the job after one
    // page.
    int result = pageIndex;
    if (MarkerContextMenu.mode == 0) {
      if (result == 0) {
        Graphics2D graphics2D = (Graphics2D) graphics;
        double x = pf.getImageableX();
        double y = pf.getImageableY();
        double w = pf.getImageableWidth();
        double h = pf.getImageableHeight();
        // A fresh rendering info with its own entity collection is used so printing does not
        // overwrite the on-screen entities used for hit testing.
        ChartRenderingInfo cri = new ChartRenderingInfo();
        EntityCollection ec = new ChartEntityCollection(getController());
        cri.setEntityCollection(ec);
        // The chart is drawn at the page's imageable bounds, not the panel size, so the printout
        // fills the page.
        getChart().draw(graphics2D, new Rectangle2D.Double(x, y, w, h),
                getAnchor(), cri);
        return PAGE_EXISTS;
      }
      result = NO_SUCH_PAGE;
    }
    return result;
  }

  /** Listens to chart change notifications. */
  @Override
  public void chartChanged(ChartChangeEvent event) {
    if (MarkerContextMenu.mode == 0) {
      // Cached rendering is dropped before the base class repaints, so the next paint does not
      // reuse a stale image.
      if (controller.getSession().getRenderCache() != null)
        controller.getSession().getRenderCache().invalidate();
    }
    super.chartChanged(event);
  }

  /**
   * Draws the chart into the given graphics, scaled to the current panel size
   * within the minimum and maximum draw sizes.
   */
  public void drawChart(Graphics2D g2) {
    int mode = MarkerContextMenu.mode;
    // scale the output proportionally with the component; fonts,
    // line strokes, etc. will get scaled, too.
    scaleTransform = null; // default to no transform

    Dimension dim = getSize();
    Insets insets = getInsets();
    Rectangle2D.Double area = new Rectangle2D.Double(insets.left, insets.top,
            dim.getWidth() - insets.left - insets.right, dim.getHeight()
            - insets.top - insets.bottom);

    boolean scaleChanged = false;
    double drawWidth = area.getWidth();
    double drawHeight = area.getHeight();

    double scaleX = 1.0, scaleY = 1.0; // default scale values
    // When the area is outside the min/max draw size, the chart is drawn at the clamped size and
    // scaled to fit. For example, a width of 340 with a minimum of 680 gives scaleX 0.5, with the
    // chart laid out at 680.
    if (mode == 0) {
      if (drawWidth < getMinimumDrawWidth()) {
        scaleX = drawWidth / getMinimumDrawWidth();
        drawWidth = getMinimumDrawWidth();
        scaleChanged = true;
      } else if (drawWidth > getMaximumDrawWidth()) {
        scaleX = drawWidth / getMaximumDrawWidth();
        drawWidth = getMaximumDrawWidth();
        scaleChanged = true;
      }
      if (drawHeight < getMinimumDrawHeight()) {
        scaleY = drawHeight / getMinimumDrawHeight();
        drawHeight = getMinimumDrawHeight();
        scaleChanged = true;
      } else if (drawHeight > getMaximumDrawHeight()) {
        scaleY = drawHeight / getMaximumDrawHeight();
        drawHeight = getMaximumDrawHeight();
        scaleChanged = true;
      }
    }

    Rectangle2D.Double chartArea = new Rectangle2D.Double(0.0, 0.0, drawWidth, drawHeight);
    AffineTransform saveTransform = g2.getTransform();
    g2.translate(insets.left, insets.top);

    if (mode == 0) {
      if (scaleChanged) {
        // The transform is kept in scaleTransform for callers mapping points. It stays null when
        // no scaling applies.
        scaleTransform = AffineTransform.getScaleInstance(scaleX,
                scaleY);
        g2.transform(scaleTransform);
      }

      getChart().draw(g2, chartArea, getAnchor(), getChartRenderingInfo());
      // The transform is restored before dispose, and the anchor is cleared so it applies to one
      // paint only.
      g2.setTransform(saveTransform);
      g2.dispose();
      setAnchor(null);
    }
  }

  /** Processes mouse motion events specific to chart handling. */
  @Override
  public void processMouseMotionEvent(MouseEvent event) {
    int mode = MarkerContextMenu.mode;
    if (mode == 0) {
      if (!controller.isInteractive())
        return;
      // The base class handles motion first (zoom rectangle and the like). Then the interaction
      // handler sees the event, and the cursor is updated from its state.
      super.processMouseMotionEvent(event);
    }
    InteractionHandler handler = interactionHandler;
    if (mode == 0 && handler == null)
      return;
    handler.mouseMoved(event, getScreenArea(event));
    updateCursor();

    if (mode == 0) {
      // A refresh happens only while tracking the mouse or during an interaction, which avoids
      // redrawing on every idle move.
      if (!controller.isTrackingMouse()) {
        if (!interactionHandler.isInteracting())
          return;
      }
    }
    controller.refresh();
  }

  @Override
  public void mouseExited(MouseEvent event) {
    int mode = MarkerContextMenu.mode;
    if (mode == 0) {
      if (!controller.isInteractive())
        return;

      if (interactionHandler != null) {
        interactionHandler.mouseMoved(event, getScreenArea(event));
        controller.refresh();
      }

      super.mouseExited(event);
    }

    ChartSession session = controller.getSession();
    if (mode != 0 || session != null) {
      // Leaving the panel clears any high/low highlight so none stays behind without a cursor.
      HighLowDataSeries hlSeries = session.getHighLowSeries();
      if (mode != 0 || hlSeries != null) {
        hlSeries.clearHighlight();
      }
      controller.refresh();
    }

    boolean tip = tooltipShown;
    if (mode == 0) {
      if (!tip)
        return;
      // The "not available" text is shown only when this hover opened a docked tip that was not
      // over an item.
      tip = overItem;
    }
    if (tip)
      return;
    tooltipManager.showTip(notAvailableText, "", false);
  }

  /** Processes mouse events specific to chart handling. */
  public void mouseClicked(MouseEvent event) {
    int mode = MarkerContextMenu.mode;
    boolean available = controller.isInteractive();
    if (mode == 0) {
      if (!available)
        return;
      // A right click that is also a popup trigger goes straight to the handler. Any other click
      // first tries to activate an overlay item under the cursor.
      available = SwingUtilities.isRightMouseButton(event);
    }
    if (mode == 0 && available) {
      available = event.isPopupTrigger();
    }
    if (mode == 0 && !available) {
      ChartOverlayItem selectedItem = findPlotItem(event.getX(), event.getY());
      if (selectedItem != null) {
        selectedItem.activate();
        return;
      }
    }

    Rectangle2D area = getScreenArea(event);
    if (mode == 0 && !isEventInArea(event, area))
      return;
    interactionHandler.mouseClicked(event, area);
  }

  private ChartOverlayItem findPlotItem(int x, int y) {
    ChartOverlayItem result;

    AnnotatedPlot plot = findPlotArea(x, y);
    // Item lookup uses chart coordinates, truncated to whole pixels. Without a subplot, the styler
    // is searched instead.
    Point2D p = translateScreenToJava2D(new Point(x, y));
    int xjava = (int) p.getX();
    int yjava = (int) p.getY();
    if ((MarkerContextMenu.mode == 0) && (plot == null)) {
      result = controller.getPlotSupport().getStyler().findItemAt(xjava, yjava);
    } else {
      result = plot.findItemAt(xjava, yjava);
    }
    return result;
  }

  @Override
  public void mouseMoved(MouseEvent event) {
    // The shared tooltip manager is told about every move so tips keep updating; this is skipped
    // while tips are suppressed.
    if (!ToolTipState.INSTANCE.isSuppressed())
      ToolTipManager.sharedInstance().mouseEntered(event);
    super.mouseMoved(event);
  }

  /** Processes mouse events specific to chart handling. */
  @Override
  public void mousePressed(MouseEvent event) {
    int mode = MarkerContextMenu.mode;
    boolean available = controller.isInteractive();
    if (mode == 0) {
      if (!available)
        return;

      // Focus is taken from any other component, so hotkeys go to this chart's context.
      FocusManager.getCurrentManager().clearGlobalFocusOwner();
      requestFocusInWindow();
    }

    Rectangle2D area = getScreenArea(event);
    if (mode == 0) {
      // Events the interaction handler accepts are consumed here. Others fall back to the base
      // ChartPanel behaviour.
      if (isEventInArea(event, area)) {
        interactionHandler.mousePressed(event, area);
        updateCursor();
        return;
      }
    }
    super.mousePressed(event);
  }

  @Override
  public void mouseReleased(MouseEvent event) {
    int mode = MarkerContextMenu.mode;
    if (mode == 0 && !controller.isInteractive())
      return;
    Rectangle2D area = getScreenArea(event);
    if (mode == 0) {
      if (isEventInArea(event, area)) {
        interactionHandler.mouseReleased(event, area);
        updateCursor();
        controller.refresh();
        return;
      }
    }
    super.mouseReleased(event);
  }

  /** Listens to drag events on the associated chart panel. */
  public void mouseDragged(MouseEvent event) {
    int mode = MarkerContextMenu.mode;
    if (mode == 0 && !controller.isInteractive())
      return;
    Rectangle2D area = getScreenArea(event);
    if (mode == 0 && !isEventInArea(event, area))
      return;
    interactionHandler.mouseDragged(event, area);
  }

  /**
   * Obtains the screen data area under the location of the given mouse event.
   */
  private Rectangle2D getScreenArea(MouseEvent e) {
    int x = e.getX();
    int y = e.getY();
    // The base lookup comes first. If it misses, the data area of the subplot under the point is
    // used, scaled to screen units.
    Rectangle2D dataArea = super.getScreenDataArea(x, y); // try super first
    if ((MarkerContextMenu.mode == 0) && (dataArea == null)) {
      // try finding the appropriate sub-plot for the panel if available
      int subplotIdx = findSubplotIndex(x, y);
      if (subplotIdx >= 0) {
        ChartRenderingInfo cri = getChartRenderingInfo();
        dataArea = cri.getPlotInfo().getSubplotInfo(subplotIdx).getDataArea();
        dataArea = scale(dataArea);
      }
    }
    return dataArea;
  }

  /** Updates the current cursor for the associated interaction handler. */
  public void updateCursor() {
    int mode = MarkerContextMenu.mode;
    InteractionHandler ih = interactionHandler;
    if ((mode == 0) && (ih == null))
      return;

    Cursor cursor = interactionHandler.getCursor();
    Cursor ownCursor = getCursor();
    if (mode == 0) {
      // Nothing is reset when the cursor is unchanged, which avoids redundant calls on every mouse
      // move.
      if (ownCursor == cursor)
        return;
      ownCursor = cursor;
    }
    if (ownCursor != null) {
      setCursor(cursor);
      if (mode == 0)
        return;
    }
    setCursor(InteractionHandler.DEFAULT_CURSOR);
  }

  /** Sets the cursor on this panel and on its owning chart window. */
  @Override
  public void setCursor(Cursor cursor) {
    Window ownerWindow = SwingUtilities.getWindowAncestor(this);
    if (MarkerContextMenu.mode == 0) {
      // The cursor is copied to an owning ChartWindow too, so it shows over the whole window.
      if (ownerWindow != null)
        if (ownerWindow instanceof ChartWindow)
          ownerWindow.setCursor(cursor);

      super.setCursor(cursor);
    }
  }

  /**
   * Returns true if the interaction handler should process the given event.
   */
  private boolean isEventInArea(MouseEvent e, Rectangle2D area) {
    int mode = MarkerContextMenu.mode;
    boolean result;

    if (interactionHandler != null) {
      // The left button always goes to the handler. Other buttons go there only when the handler
      // accepts them for this area.
      result = SwingUtilities.isLeftMouseButton(e);
      if (mode != 0) {
        return result;
      }
      if (result) {
        return true;
      }
      result = interactionHandler.accepts(e, area);
      if (result) {
        return true;
      }
    }
    return false;
  }

  /** Returns true if this chart session is configured as needed. */
  public boolean isConfigured() {
    return config.isTooltipDocked();
  }

  /** Returns true if this chart session has some tooltips to show. */
  public boolean needsTooltip() {
    int mode = MarkerContextMenu.mode;
    boolean show = config.isTooltipEnabled();
    if (mode != 0)
      return show;
    if (!show)
      return false;
    // The overItem term lets item tips show even when crosshair and data tips are both off. That
    // is why getToolTipText sets it before calling this method.
    return getController().getDisplaySettings().showsCrosshairTooltip()
            || getController().getDisplaySettings().showsDataTooltip()
            || overItem;
  }

  /**
   * Returns the tooltip describing the plot area under this mouse event.
   */
  public String getPlotTooltipText(MouseEvent event) {
    AnnotatedPlot plot = getPlotAreaAt(event);
    if ((MarkerContextMenu.mode == 0) && (plot == null))
      return null;

    return plot.getTooltipText();
  }

  /**
   * Returns the plot area under the specified mouse event or null if none.
   */
  public AnnotatedPlot getPlotAreaAt(MouseEvent event) {
    return findPlotArea(event.getX(), event.getY());
  }

  /**
   * Finds the appropriate plot area under the mouse location. Only combined
   * plots are searched; null is returned otherwise.
   */
  public AnnotatedPlot findPlotArea(int x, int y) {
    int mode = MarkerContextMenu.mode;
    Plot plot = getChart().getPlot();
    // With mode 0, non-combined plots have no subplots and return null.
    int spIdx = plot instanceof HMDSCombinedPlot ? 1 : 0;
    if (mode == 0) {
      if (spIdx == 0)
        return null;
      spIdx = findSubplotIndex(x, y);
    }
    if (spIdx < 0)
      return null;
    HMDSCombinedPlot combinedPlot = (HMDSCombinedPlot) plot;
    return combinedPlot.getSubplot(spIdx);
  }

  /**
   * Finds the appropriate plot index under the mouse location. Only combined
   * plots are searched; -1 is returned otherwise.
   */
  public int findSubplotIndex(int x, int y) {
    int mode = MarkerContextMenu.mode;
    int spIdx = -1;
    Plot plot = getChart().getPlot();
    boolean isCombinedPlot = plot instanceof HMDSCombinedPlot;
    if (mode != 0)
      return isCombinedPlot ? 1 : 0;

    if (isCombinedPlot) {
      HMDSCombinedPlot combinedPlot = (HMDSCombinedPlot) plot;
      // translate screen point to a Java2D (chart) point first
      Point p = new Point(x, y);
      Point2D p2d = translateScreenToJava2D(p);
      ChartRenderingInfo info = getChartRenderingInfo();
      PlotRenderingInfo pInfo = info.getPlotInfo();
      // Recorded subplot areas are tried first. The plot's own geometry search is the fallback for
      // points that fall between recorded areas.
      spIdx = pInfo.getSubplotIndex(p2d);
      if (spIdx < 0) {
        spIdx = combinedPlot.findSubplotAt(p2d);
      }
    }

    return spIdx;
  }

  /**
   * Draws this panel into the given Graphics context.
   */
  public void paintSafely(Graphics graphics) {
    int mode = MarkerContextMenu.mode;
    // Painting is skipped for a non-interactive controller or a zero-sized panel. Both width and
    // height must be positive.
    int length = controller.isInteractive() ? 1 : 0;
    if (mode == 0) {
      if (length == 0)
        return;
      length = getWidth();
      if (length <= 0)
        return;
      length = getHeight();
    }
    if (length <= 0)
      return;
    paintComponent(graphics);
    paintBorder(graphics);
    paintChildren(graphics);
  }


  /*
   * The view's scrolling and zoom, as the chart window and the time axis drive them; the chart
   * model behind the panel does the work.
   */

  public ChartWindowConfig getConfig() {
    return config;
  }

  public ChartControls getControls() {
    return controller.getControls();
  }

  public void refresh() {
    controller.refresh();
  }

  public void repaintChart() {
    controller.repaintChart();
  }

  public void resetView() {
    controller.resetZoom();
  }

  /** Scrolls to the latest data. */
  public void extendRight() {
    controller.setScrolledToEnd(true);
    controller.refresh();
  }

  public void setFollowLatest(boolean followLatest) {
    controller.setScrolledToEnd(followLatest);
  }

  /** While the user scrolls, the view stops following new data. */
  public void beginScroll() {
    controller.setRealtime(false);
  }

  public void endScroll() {
    controller.setRealtime(controller.isScrolledToEnd());
    controller.refresh();
  }

  /** The graph settings of the chart's primary graph. */
  public TwsGraphSettings getPrimaryGraph() {
    return controller.getSettings().getPrimaryGraph();
  }

  /** The panel is the canvas the chart is drawn on. */
  public ChartCanvas getCanvas() {
    return this;
  }
}
