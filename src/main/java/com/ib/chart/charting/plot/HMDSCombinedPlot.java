package com.ib.chart.charting.plot;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.gui.PriceAxisPanel;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

import jutils.StringUtils;

import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.AxisChangeEvent;
import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PlotState;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.ui.RectangleInsets;

/**
 * Combined plot whose subplots must all be AnnotatedPlot, and which may draw one extra plot to the
 * right of them, sharing the range of the first subplot.
 */
public class HMDSCombinedPlot extends CombinedDomainXYPlot {
    private static final long serialVersionUID = 1L;

    private static final int MARGIN_GAP = 30;
    private static final double RIGHT_MARGIN = 8.0;
    private static final double RIGHT_FRACTION = 0.20;
    
    private static final ChartAction2 DEFAULT_CLEANER = new SubplotCleaner();
    
    private final ChartModel chartContext;
	private AnnotatedPlot extraPlot; // extra plot if any (can be null)
	
	/**
	 * While false, axis, dataset and plot change events are neither handled nor passed on to
	 * listeners.
	 */
	private boolean listening = true;

	public HMDSCombinedPlot(ValueAxis domainAxis, ChartModel context) {
		super(domainAxis);
        // start with an empty fixed legend item collection
		setFixedLegendItems(new LegendItemCollection());
		this.chartContext = context;
	}

	@Override
	public void draw(Graphics2D g2, Rectangle2D area, Point2D anchor,
		PlotState parentState, PlotRenderingInfo info) {
		// subplots take the left part of the drawing area; the extra plot, if any,
		// is drawn to the right of them
		boolean needSplit = false;
		// Nothing is drawn at all when this check fails.
		if (!chartContext.P()) {
			return;
		}
		// Without clearing, subplot infos from earlier draws would pile up and index 0 would no
		// longer be the first subplot of this draw.
		if (info != null) {
	        // drop the subplot infos collected so far (the field is private in JFreeChart)
	        List subplotInfo = null;
	        try {
                Field field = PlotRenderingInfo.class.getDeclaredField("subplotInfo");
    	        field.setAccessible(true);
    	        subplotInfo = (List)field.get(info);
    	        if (subplotInfo != null) {
    	        	subplotInfo.clear();
    	        }
            } catch (Exception e) {
                StringUtils.logError("can't clear subplotInfo " + e);
            }
		}
		
		PlotView.adjustPlotFonts(g2, this);
		// with two domain axes the main plot's axes are drawn first over the whole area
		needSplit = getDomainAxisCount() == 2;
		if (needSplit) {
			getMainPlot().drawAxes(g2, area, area, info);
		}
		
		if (hasExtraPlot())
    	{
			// keep a bottom gap only when there is a single subplot
			int bottomInset = MARGIN_GAP;
			if (getSubplots().size() > 1) bottomInset = 0;
			
    		// Subplots get 80% of the width left after RIGHT_MARGIN; e.g. a 1008 wide area leaves
    		// (1008-8)*0.8 = 800 for them.
    		Rectangle2D subarea = new Rectangle2D.Double(area.getX(), area.getY(), (area.getWidth() - RIGHT_MARGIN) * 0.8,
    			area.getHeight() - bottomInset);
    		super.draw(g2, subarea, anchor, parentState, info);
    		
    		if (chartContext.d().gb() || chartContext.Q()) { 
        		// computeExtraPlotArea reads subplot info 0, so this needs a non-null info already
        		// filled by the draw above.
        		subarea = computeExtraPlotArea(area, info);
        		extraPlot.draw(g2, subarea, anchor, parentState, createSubplotInfo(info));
    		}

    	} else super.draw(g2, area, anchor, parentState, info);
		
		// fit the price axis panel to the first subplot's plot area
		int subplotCount = info == null ? 0 : info.getSubplotCount();
		if (subplotCount > 0)
			if (chartContext.w().j())
			{
				Rectangle2D plotArea = info.getSubplotInfo(0).getPlotArea();
				if (plotArea != null)
				{
					PriceAxisPanel priceAxisPanel = chartContext.w().b();
					double scale = chartContext.L().D().getScaleY(); // scale to device pixels
					// Plot area is in user space; multiplying by the device scale gives pixel
					// rows, e.g. height 200 at scale 1.5 gives 300.
					int paneHeight = (int)Math.floor(plotArea.getHeight() * scale);
					priceAxisPanel.resizePanes((int)Math.floor(plotArea.getMinY() * scale), paneHeight);
				}
			}
	}
	
	@Override
	public void clearDomainMarkers() {
		forEachSubplot(new DomainMarkersClearer(this));
	}
	
	@Override
	public void clearRangeMarkers() {
		forEachSubplot(new RangeMarkersClearer(this));
	}
	
	@Override
	public void clearAnnotations() {
		forEachSubplot(new AnnotationsClearer(this));
	}
	
	@Override
	public void add(XYPlot subplot, int weight) {
		// Only AnnotatedPlot subplots are accepted, since getSubplot, findSubplot and
		// forEachSubplot cast to it.
		if (subplot instanceof AnnotatedPlot) super.add(subplot, weight);
		else throw new IllegalArgumentException("subplot must be a HMDSPlot");
	}

	@Override
	public void remove(XYPlot subplot)
	{
		// Removed AnnotatedPlot subplots are cleaned up after being detached.
		super.remove(subplot);
	    if (subplot instanceof AnnotatedPlot) {
	    	((AnnotatedPlot)subplot).cleanup();
	    }
	}
	
	private boolean hasExtraPlot() { return extraPlot != null; }

	@Override
	public void axisChanged(AxisChangeEvent event) {
		if (listening) super.axisChanged(event);
	}
	
	@Override
	public void datasetChanged(DatasetChangeEvent event) {
		if (listening) super.datasetChanged(event);
	}
	
	@Override
	public void notifyListeners(PlotChangeEvent event) {
		if (listening) super.notifyListeners(event);
	}
	
	public void setListening(boolean listening) {
		this.listening = listening;
	}

	// extra plot, if any, goes in parallel to subplots over domain axis
	public void setExtraPlot(AnnotatedPlot extraPlot) {
	    // Detach the old extra plot first so it stops reporting changes to this plot.
	    if (hasExtraPlot()) {
	    	this.extraPlot.setParent(null);
	    	this.extraPlot.removeChangeListener(this);
	    }
	    this.extraPlot = extraPlot;
		if (hasExtraPlot()) {
			extraPlot.setParent(this);
            // no insets around the extra plot
			extraPlot.setInsets(RectangleInsets.ZERO_INSETS, false);
        	try {
        		// The extra plot's domain axis is a hidden copy of the main plot's range axis, so
        		// it lines up with the main plot's values; if cloning fails the extra plot keeps
        		// its own axis.
        		ValueAxis axis = (ValueAxis)getMainPlot().getRangeAxis().clone();
        		axis.setVisible(false);
        		extraPlot.setDomainAxis(0, axis, false);
			} catch (CloneNotSupportedException ignore) {
			}
        	extraPlot.addChangeListener(this);
		}
	}
	
	// Finds the extra plot or a subplot by name, or gives null
	public AnnotatedPlot findSubplot(String plotName) {
	    AnnotatedPlot found = null;
	    // The extra plot is matched before the subplots, so it wins over a subplot with the same
	    // name.
	    if (hasExtraPlot())
        	if (StringUtils.equalsName(extraPlot.getName(), plotName)) return extraPlot;

	    for (Iterator<AnnotatedPlot> i = getSubplots().iterator(); i.hasNext();) {
            AnnotatedPlot p = i.next();
            if (StringUtils.equalsName(p.getName(), plotName)) { found = p; break; }
        }
        return found;
	}

    /**
     * Finds a subplot by its index; the index just past the last subplot gives the extra plot.
     * 
     * @param i
     *            index value
     * @return plot or null
     */
    public AnnotatedPlot getSubplot(int i) {
        AnnotatedPlot subplot = null;
        int length = getSubplots().size();
        if (hasExtraPlot()) {
        	// With an extra plot, index equal to the subplot count gives it; any other
        	// out-of-range index gives null.
        	if (i == length) return extraPlot;
        }

        if (i >= 0 && i < length) subplot = (AnnotatedPlot) getSubplots().get(i);
        return subplot;
    }
	

	// Sets side for domain axis and fixes arrangement for subplots.
	public void setDomainAxisSide(boolean primary, boolean dontBreakSyncAxis) {
		// Keeps the shared domain axis on both sides: bottom on this plot, top on the main plot,
		// so both axis panes are drawn.
		if (dontBreakSyncAxis) {
	        AnnotatedPlot mainPlot = getMainPlot();
	        setDomainAxisLocation(0, AxisLocation.BOTTOM_OR_LEFT, false);
			// mirror domain axis to main plot, so both axis panes are drawn
			mainPlot.setDomainAxisLocation(0, AxisLocation.TOP_OR_RIGHT, false);
			mainPlot.setDomainAxis(0, getDomainAxis(), false);
        	return;
		}
		// plot axis
        setDomainAxisLocation(0, primary ? AxisLocation.TOP_OR_RIGHT : AxisLocation.BOTTOM_OR_LEFT, false);
        // now update subordinate plots' axes
        forEachSubplot(new DomainAxesClearer(this));
	}
	
	public void configureAxes(boolean dontBreakSyncAxis, boolean breakSync, boolean mirror)
	{
		AnnotatedPlot mainPlot = getMainPlot();
		forEachSubplot(new AxisLocationUpdater(this, mirror, mainPlot, breakSync, dontBreakSyncAxis));
	}

	// Returns the index of the subplot that contains the point, otherwise -1.
	public int findSubplotAt(Point2D pt) {
		int size = getSubplots().size();
		// Only subplots are searched, never the extra plot.
		for (int i = 0; i < size; i++) {
			Rectangle2D plotBounds = getSubplot(i).getBounds(); 
			if (plotBounds != null && plotBounds.contains(pt))
				return i;
		}
		
		return -1;
	}
	
	private Rectangle2D computeExtraPlotArea(Rectangle2D area, PlotRenderingInfo info) {
		PlotRenderingInfo mainInfo = info.getSubplotInfo(0);
		Rectangle2D dataArea = mainInfo.getDataArea();
		// Starts RIGHT_MARGIN to the right of the first subplot's plot area and spans its data
		// area vertically; width is the remaining 20%, e.g. (1008-8)*0.2 = 200.
		double x = mainInfo.getPlotArea().getMaxX() + RIGHT_MARGIN;
		double y = dataArea.getY();
		double w = (area.getWidth() - RIGHT_MARGIN) * RIGHT_FRACTION;
		double h = dataArea.getHeight();
		return new Rectangle2D.Double(x, y, w, h); 
	}

	private PlotRenderingInfo createSubplotInfo(PlotRenderingInfo mainInfo) {
		PlotRenderingInfo subplotInfo = null;
		if (mainInfo != null) {
			// The extra plot's info is appended after the subplot infos, so it never takes index
			// 0.
			subplotInfo = new PlotRenderingInfo(mainInfo.getOwner());
			mainInfo.addSubplotInfo(subplotInfo);
		}
		return subplotInfo;
	}
	
	private AnnotatedPlot getMainPlot() {
		// Throws when there are no subplots; callers using it assume at least one.
		return (AnnotatedPlot)getSubplots().get(0);
	}

	private void forEachSubplot(ChartAction2 action) {
		for (Iterator<AnnotatedPlot> it = getSubplots().iterator(); it.hasNext();) {
			action.apply(it.next());
		}
		
		// The extra plot, if any, is always visited last, after every subplot.
		if (hasExtraPlot()) action.apply(extraPlot);
	}
	
    public ChartOverlayItem findItemAt(int x, int y) {
        for (int i = 0, ln = getSubplots().size(); i < ln; ++i) {
            AnnotatedPlot subplot = getSubplot(i);
            ChartOverlayItem item = subplot.findItemAt(x, y);
            if (item != null) return item;
        }
        return null;
    }

    public void cleanSubplots() {
        forEachSubplot(DEFAULT_CLEANER);
    }

    /** Lets go of the extra plot and of every subplot, each cleaned up as it is removed; events stop. */
    public void release() {
        setListening(false);
        setExtraPlot(null);
        for (Object subplot : new java.util.ArrayList(getSubplots())) {
            remove((XYPlot) subplot);
        }
    }

    /**
     * Places the price axis of every subplot at the window's price axis location, and the main
     * plot's dual axis at the dual location while the chart has one; a location not set leaves
     * its axis where it is.
     */
    public void applyAxisLayout(AxisLocation priceAxisLocation, AxisLocation dualAxisLocation, boolean dualAxisActive) {
        for (Object subplot : getSubplots()) {
            if (priceAxisLocation != null) {
                ((XYPlot) subplot).setRangeAxisLocation(0, priceAxisLocation, false);
            }
        }
        AnnotatedPlot mainPlot = getSubplots().isEmpty() ? null : getMainPlot();
        if (dualAxisActive && dualAxisLocation != null && mainPlot != null) {
            mainPlot.setRangeAxisLocation(1, dualAxisLocation, false);
        }
        fireChangeEvent();
    }
    
    /**
     * Labels the items of every subplot's renderers with their values in the format, at the
     * position; a value not set leaves the labels as they are.
     */
    public void applyLabels(java.text.NumberFormat format, org.jfree.chart.labels.ItemLabelPosition position) {
        for (Object subplot : getSubplots()) {
            XYPlot plot = (XYPlot) subplot;
            for (int i = 0; i < plot.getRendererCount(); i++) {
                org.jfree.chart.renderer.xy.XYItemRenderer renderer = plot.getRenderer(i);
                if (renderer == null) {
                    continue;
                }
                if (format != null) {
                    renderer.setBaseItemLabelGenerator(new org.jfree.chart.labels.StandardXYItemLabelGenerator("{2}", format, format));
                }
                if (position != null) {
                    renderer.setBasePositiveItemLabelPosition(position, false);
                }
            }
        }
        fireChangeEvent();
    }
}
