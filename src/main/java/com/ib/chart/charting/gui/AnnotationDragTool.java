package com.ib.chart.charting.gui;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import belvalio.chart.TwsChartAnnotation;

import jutils.StringUtils;

/**
 * Drags one point of an annotation while the other stays fixed. While dragging, the annotation is
 * taken off the plot and shown as a temporary marker. A copy is kept so cancel can put back the
 * original.
 */
public class AnnotationDragTool
        extends MouseToolBase
{
    private final TwsChartAnnotation annotation;

    private final TwsChartAnnotation backup;

    private final Point2D anchorPoint;

    private final int anchorX;
    private final int anchorY;

    /**
     * Constructor
     *
     * @param plot
     *         ChartPlot
     * @param annotation
     *         TwsChartAnnotation
     * @param anchorPoint
     *         Point2D
     */
    public AnnotationDragTool(ChartPlot plot, TwsChartAnnotation annotation,
                              Point2D anchorPoint)
    {
        this(plot, annotation, anchorPoint, 0, 0, null, null);
    }

    /**
     * Constructor
     *
     * @param plot
     *         ChartPlot
     * @param annotation
     *         TwsChartAnnotation
     * @param anchorPoint
     *         Point2D
     * @param mouseX
     *         int
     * @param mouseY
     *         int
     * @param octoplot
     *         AnnotatedPlot
     * @param bounds
     *         Rectangle2D
     */
    public AnnotationDragTool(ChartPlot plot, TwsChartAnnotation annotation,
                              Point2D anchorPoint, int mouseX, int mouseY,
                              AnnotatedPlot octoplot, Rectangle2D bounds)
    {
        super(plot);
        this.annotation = annotation;

        // Snaps the grab point to the annotation's nearest defining point. That point is the one
        // applyDrag treats as fixed or moving.
        this.anchorPoint = annotation.getNearestPoint(anchorPoint);
        this.anchorX = (int) domainToPixelX(this.anchorPoint.getX(), bounds, octoplot);
        this.anchorY = (int) rangeToPixelY(this.anchorPoint.getY(), bounds, octoplot);

        // The copy must be taken before the annotation is removed and changed, because cancel
        // restores exactly this state.
        this.backup = annotation.copy();

        // The annotation is removed without recording an edit, so the drag produces only one undo
        // step, added on press.
        getPlot().deleteMarker(this.annotation, false);

        getPlot().addTemporaryMarker(this.annotation);

        setPlotContext(octoplot);
        setPixelX(mouseX);
        setPixelY(mouseY);
    }

    /**
     * {@inheritDoc}
     */
    public Cursor getCursor()
    {
        return CursorTypes.DRAG;
    }

    /**
     * {@inheritDoc}
     */
    public void onDrag(MouseEvent mouseEvent, Rectangle2D plotArea, AnnotatedPlot octoplot)
    {
        if (MarkerContextMenu.mode != 0 || applyDrag(mouseEvent, plotArea, octoplot))
        {
            getPlot().refresh();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void reset()
    {
        getPlot().addAnnotation(backup, false);
        removeAnnotation();
    }

    /**
     * {@inheritDoc}
     */
    public void onRelease(MouseEvent mouseEvent, Rectangle2D plotArea, AnnotatedPlot octoplot)
    {
        if (MarkerContextMenu.mode == 0)
        {
            // If no plot point is found for the mouse, the drag is cancelled and the original
            // annotation returns unchanged.
            if (!applyDrag(mouseEvent, plotArea, octoplot))
            {
                reset();
                return;
            }
            getPlot().addAnnotation(annotation, false);
        }

        double l = annotation.getLeft();
        double r = annotation.getRight();

        double t = annotation.getTop();
        double b = annotation.getBottom();
        // The undo task captures the bounds after the drag. Preparing it before it joins the undo
        // history lets the edit be undone together with the backup.
        SetBoundsTask task = new SetBoundsTask(AnnotationDragTool.this,
                l, r, t, b);
        task.prepare();
        getPlot().getViewport().push(task);

        // The temporary marker is removed whether the drag succeeded or not. A failed drag has
        // already removed it through reset().
        removeAnnotation();
    }

    /**
     * Removes the temporary copy shown while dragging.
     */
    private void removeAnnotation()
    {
        getPlot().removeTemporaryMarker(annotation);
    }

    /**
     * Moves the dragged point of the annotation to the mouse position.
     *
     * @param mouseEvent
     *         MouseEvent
     * @param plotArea
     *         Rectangle2D
     * @param octoplot
     *         AnnotatedPlot
     * @return false if no point could be found for the mouse position
     */
    private boolean applyDrag(MouseEvent mouseEvent, Rectangle2D plotArea, AnnotatedPlot octoplot)
    {
        int i = MarkerContextMenu.mode;
        int x = mouseEvent.getX();
        int y = mouseEvent.getY();
        AnnotatedPlot plot = octoplot;
        double x1;
        double y1;
        resolve:
        {
            if (i == 0)
            {
                if (plot != null)
                {
                    // Mouse coordinates are used directly only when the annotation belongs to the
                    // plot under the mouse. Otherwise the point is resolved against the default
                    // plot.
                    if (i != 0 || StringUtils.areEqual(annotation.getPlotId(), octoplot.getId()))
                    {
                        x1 = pixelToDomainX(x, plotArea, octoplot);
                        y1 = pixelToRangeY(y, plotArea, octoplot);
                        break resolve;
                    }
                }
                plot = getPlotContext();
            }
            Point2D point = getDataPoint(plot, anchorX, anchorY, mouseEvent);
            // A null point ends the drag with false. Outside mode 0 there is no null guard here.
            if (i == 0 && point == null)
            {
                return false;
            }
            x1 = point.getX();
            y1 = point.getY();
            if (i != 0)
            {
                x1 = pixelToDomainX(x, plotArea, octoplot);
                y1 = pixelToRangeY(y, plotArea, octoplot);
            }
        }

        // If the anchor is the start point it stays fixed and the mouse moves the end. Otherwise
        // the mouse sets the start and the anchor stays as the end.
        if (i == 0 && anchorPoint.equals(annotation.getStartPoint()))
        {
            annotation.setPoints(anchorPoint.getX(), anchorPoint.getY(), x1, y1);
            if (i == 0)
            {
                return true;
            }
        }

        annotation.setPoints(x1, y1, anchorPoint.getX(), anchorPoint.getY());

        return true;

    }

    /**
     * @return the annotation
     */
    static TwsChartAnnotation getAnnotation(AnnotationDragTool a)
    {
        return a.annotation;
    }

    /**
     * @return the backup
     */
    static TwsChartAnnotation getBackup(AnnotationDragTool a)
    {
        return a.backup;
    }
}
