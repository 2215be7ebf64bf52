/*
 * Draws a JFreeChart chart in one of two modes chosen by the chart model's optimized-drawing
 * setting. In optimized mode, draw sends no progress events, paints no background, border or
 * titles, and calls clearDynamic instead of clearAll on the entities. Titles are still arranged in
 * that mode, so their space is still taken away from the plot. drawTitle measures one title, draws
 * it when not optimized, and shrinks the shared area rectangle in place. The main title is handled
 * first, then each subtitle, and the plot receives whatever area remains. computeTitleBounds turns
 * a measured size and an alignment into the rectangle a title is drawn in.
 */
package com.ib.chart.charting.plot;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.gui.ChartEntityCollection;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

import jutils.StringUtils;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.block.BlockParams;
import org.jfree.chart.block.EntityBlockResult;
import org.jfree.chart.block.LengthConstraintType;
import org.jfree.chart.block.RectangleConstraint;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.event.ChartProgressEvent;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.title.Title;
import org.jfree.data.Range;
import org.jfree.ui.Align;
import org.jfree.ui.HorizontalAlignment;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.Size2D;
import org.jfree.ui.VerticalAlignment;

public class HmdsChart
extends JFreeChart {
    /**
     * May be null; then drawing always takes the full, unoptimized path and no render cache is
     * cleared.
     */
    private final ChartModel chartModel;

    public HmdsChart(ChartModel chartModel, String title, Font titleFont, XYPlot plot, boolean createLegend) {
        super(title, titleFont, plot, createLegend);
        this.chartModel = chartModel;
    }

    private boolean isHmdsOptimized() {
        if (this.chartModel == null) {
            return false;
        }
        return this.chartModel.getSettings().isOptimizedDrawing();
    }

    @Override
    public void draw(Graphics2D g2, Rectangle2D chartArea, Point2D anchor, ChartRenderingInfo info) {
        // Read once, so every branch of this draw, including the finish event at the end, uses the
        // same mode.
        boolean hmdsOptimized = this.isHmdsOptimized();
        if (!hmdsOptimized) {
            this.notifyListeners(new ChartProgressEvent(this, this, ChartProgressEvent.DRAWING_STARTED, 0));
        }
        if (info != null) {
            EntityCollection entities = info.getEntityCollection();
            // Only a ChartEntityCollection offers the choice between clearing dynamic entities and
            // clearing all of them; any other collection is cleared entirely, after a warning.
            if (entities instanceof ChartEntityCollection) {
                ChartEntityCollection hmdsEntities = (ChartEntityCollection)info.getEntityCollection();
                if (hmdsOptimized) {
                    hmdsEntities.clearDynamic();
                } else {
                    hmdsEntities.clearAll();
                }
            } else {
                StringUtils.warn("Chart optimization is broken. should only have HMDSEntityCollection");
                entities = info.getEntityCollection();
                entities.clear();
            }
            info.setChartArea(chartArea);
            // The render cache is cleared only when a model is present.
            if (this.chartModel != null) {
                this.chartModel.getRenderAdapter().clearCache();
            }
        }
        // The clip is restored after the plot is drawn, so the caller's clip is not left narrowed;
        // the added rendering hints stay on g2.
        Shape originalClip = g2.getClip();
        g2.clip(chartArea);
        g2.addRenderingHints(this.getRenderingHints());
        if (!hmdsOptimized) {
            if (this.getBackgroundPaint() != null) {
                g2.setPaint(this.getBackgroundPaint());
                g2.fill(chartArea);
            }
            if (this.getBackgroundImage() != null) {
                Composite originalComposite = g2.getComposite();
                // SRC_OVER blends the image at the configured alpha.
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.getBackgroundImageAlpha()));
                Rectangle2D dest = new Rectangle2D.Double(0.0, 0.0, this.getBackgroundImage().getWidth(null), this.getBackgroundImage().getHeight(null));
                Align.align(dest, chartArea, this.getBackgroundImageAlignment());
                g2.drawImage(this.getBackgroundImage(), (int)dest.getX(), (int)dest.getY(), (int)dest.getWidth(), (int)dest.getHeight(), null);
                g2.setComposite(originalComposite);
            }
            if (this.isBorderVisible()) {
                Paint paint = this.getBorderPaint();
                Stroke stroke = this.getBorderStroke();
                if (paint != null && stroke != null) {
                    // The width and height are reduced by one so the right and bottom edges fall
                    // inside chartArea; a 400x300 area gets a 399x299 border at the same origin.
                    Rectangle2D.Double borderArea = new Rectangle2D.Double(chartArea.getX(), chartArea.getY(), chartArea.getWidth() - 1.0, chartArea.getHeight() - 1.0);
                    g2.setPaint(paint);
                    g2.setStroke(stroke);
                    g2.draw(borderArea);
                }
            }
        }
        // A padded copy of chartArea that each drawTitle call shrinks in place; whatever is left
        // over becomes the plot area.
        Rectangle2D nonTitleArea = new Rectangle2D.Double();
        nonTitleArea.setRect(chartArea);
        this.getPadding().trim(nonTitleArea);
        EntityCollection entities = null;
        if (info != null) {
            entities = info.getEntityCollection();
        }
        if (this.getTitle() != null) {
            // Titles are asked for entities only when the rendering info has a collection to add
            // them to.
            EntityCollection translatedEntities = this.drawTitle(this.getTitle(), g2, nonTitleArea, entities != null);
            if (translatedEntities != null) {
                entities.addAll(translatedEntities);
            }
        }
        // Subtitles are laid out after the main title, each one taking its space from what the
        // previous titles left.
        for (Title currentTitle : (List<Title>) this.getSubtitles()) {
            EntityCollection translatedEntities = this.drawTitle(currentTitle, g2, nonTitleArea, entities != null);
            if (translatedEntities == null) continue;
            entities.addAll(translatedEntities);
        }
        Rectangle2D plotArea = nonTitleArea;
        PlotRenderingInfo plotInfo = null;
        if (info != null) {
            plotInfo = info.getPlotInfo();
        }
        // The plot is drawn with a null parent state into the area left after the padding and all
        // titles.
        this.getPlot().draw(g2, plotArea, anchor, null, plotInfo);
        g2.setClip(originalClip);
        // In optimized mode no DRAWING_FINISHED event is sent, just as no DRAWING_STARTED event
        // was sent.
        if (hmdsOptimized) {
            return;
        }
        this.notifyListeners(new ChartProgressEvent(this, this, ChartProgressEvent.DRAWING_FINISHED, 100));
    }

    /**
     * Places a title of the given size inside bounds. For example, a 100-wide title centered in
     * bounds at x=0 with width 400 gets minX = 200 - 50 = 150. An alignment that matches no branch
     * leaves the coordinate as NaN.
     */
    private Rectangle2D computeTitleBounds(Size2D size, Rectangle2D bounds, HorizontalAlignment hAlign, VerticalAlignment vAlign) {
        double minX = Double.NaN;
        if (hAlign == HorizontalAlignment.LEFT) {
            minX = bounds.getX();
        } else if (hAlign == HorizontalAlignment.CENTER) {
            minX = bounds.getCenterX() - size.width / 2.0;
        } else if (hAlign == HorizontalAlignment.RIGHT) {
            minX = bounds.getMaxX() - size.width;
        }
        double minY = Double.NaN;
        if (vAlign == VerticalAlignment.TOP) {
            minY = bounds.getY();
        } else if (vAlign == VerticalAlignment.CENTER) {
            minY = bounds.getCenterY() - size.height / 2.0;
        } else if (vAlign == VerticalAlignment.BOTTOM) {
            minY = bounds.getMaxY() - size.height;
        }
        return new Rectangle2D.Double(minX, minY, size.width, size.height);
    }

    protected EntityCollection drawTitle(Title t, Graphics2D g2, Rectangle2D area, boolean entities) {
        if (t == null) {
            throw new IllegalArgumentException("Null 't' argument.");
        }
        if (area == null) {
            throw new IllegalArgumentException("Null 'area' argument.");
        }
        Rectangle2D tempArea = new Rectangle2D.Double();
        RectangleEdge position = t.getPosition();
        double availableW = area.getWidth();
        // With no width or height available, the method returns null and leaves area unchanged.
        if (availableW <= 0.0) {
            return null;
        }
        double availableH = area.getHeight();
        if (availableH <= 0.0) {
            return null;
        }
        boolean hmdsOptimized = this.isHmdsOptimized();
        // The title may take any width from 0 to availableW and any height from 0 to availableH.
        RectangleConstraint constraint = new RectangleConstraint(availableW, new Range(0.0, availableW), LengthConstraintType.RANGE, availableH, new Range(0.0, availableH), LengthConstraintType.RANGE);
        Object retValue = null;
        BlockParams params = new BlockParams();
        params.setGenerateEntities(entities);
        if (position == RectangleEdge.TOP) {
            Size2D size = t.arrange(g2, constraint);
            // arrange still runs in optimized mode, so area shrinks exactly as it would if the
            // title were drawn; retValue stays null, so no entities are returned.
            if (!hmdsOptimized) {
                retValue = t.draw(g2, this.computeTitleBounds(size, area, t.getHorizontalAlignment(), VerticalAlignment.TOP), params);
            }
            // A top title moves the top edge down without passing the bottom edge. With y=10,
            // height=300 and a title 20 high, area becomes y=30, height=280; the height never
            // drops below 0.
            area.setRect(area.getX(), Math.min(area.getY() + size.height, area.getMaxY()), area.getWidth(), Math.max(area.getHeight() - size.height, 0.0));
        } else if (position == RectangleEdge.BOTTOM) {
            Size2D size = t.arrange(g2, constraint);
            if (!hmdsOptimized) {
                retValue = t.draw(g2, this.computeTitleBounds(size, area, t.getHorizontalAlignment(), VerticalAlignment.BOTTOM), params);
            }
            // A bottom title keeps the origin and reduces only the height.
            area.setRect(area.getX(), area.getY(), area.getWidth(), area.getHeight() - size.height);
        } else if (position == RectangleEdge.RIGHT) {
            Size2D size = t.arrange(g2, constraint);
            if (!hmdsOptimized) {
                retValue = t.draw(g2, this.computeTitleBounds(size, area, HorizontalAlignment.RIGHT, t.getVerticalAlignment()), params);
            }
            // A right title keeps the origin and reduces the width by the title's width.
            area.setRect(area.getX(), area.getY(), area.getWidth() - size.width, area.getHeight());
        } else if (position == RectangleEdge.LEFT) {
            Size2D size = t.arrange(g2, constraint);
            if (!hmdsOptimized) {
                retValue = t.draw(g2, this.computeTitleBounds(size, area, HorizontalAlignment.LEFT, t.getVerticalAlignment()), params);
            }
            // A left title moves the left edge right by the title's width and reduces the width by
            // the same amount.
            area.setRect(area.getX() + size.width, area.getY(), area.getWidth() - size.width, area.getHeight());
        } else {
            // Only the four edges are handled; any other position throws.
            throw new RuntimeException("Unrecognised title position.");
        }
        EntityCollection result = null;
        // Entities are returned only when the title's draw result is an EntityBlockResult.
        if (retValue instanceof EntityBlockResult) {
            EntityBlockResult ebr = (EntityBlockResult)retValue;
            result = ebr.getEntityCollection();
        }
        return result;
    }
}
