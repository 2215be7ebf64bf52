package com.ib.chart.charting.gui;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingUtilities;

import chart.settings.AdjustableChartColor;

import belvalio.chart.TwsAxisMarker;

import trader.common.tag.DescriptionTag;

import trader.common.tag.TagConstants;

/**
 * Tool for placing an axis marker. A temporary marker in the settings colour follows the mouse,
 * and a click adds a copy in the marker's original colour.
 */
public class AxisMarkerTool
        extends ChartInteraction
{

    private final TwsAxisMarker marker;
    private final AdjustableChartColor color;

    /**
     * Constructor
     *
     * @param plot
     *         ChartPlot
     * @param chart
     *         ChartModel
     * @param m
     *         TwsAxisMarker
     */
    public AxisMarkerTool(ChartPlot plot,
                          ChartModel chart, TwsAxisMarker m)
    {
        super(plot, chart);
        int itemCount = MarkerContextMenu.mode;
        marker = m;

        // remember color
        color = marker.getColor();

        // set color from settings
        marker.setColor(getChart().getColorManager().getAxisMarkerColor());

        getPlot().addTemporaryMarker(marker);

        // In mode 0, a horizontal marker hides only the X cursor and a vertical marker hides only
        // the Y cursor. In other modes the Y cursor is always hidden.
        if (itemCount == 0)
        {
            if (marker.isHorizontal())
            {
                setXCursorVisible(false);
                if (itemCount == 0)
                {
                    return;
                }
            }
        }

        setYCursorVisible(false);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Cursor getCursor()
    {
        return CursorTypes.MARKER;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DescriptionTag getTag()
    {
        return marker.isHorizontal() ? TagConstants.HORIZONTAL_MARKER : TagConstants.VERTICAL_MARKER;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void mouseClicked(MouseEvent mouseEvent, Rectangle2D plotArea)
    {
        // The click is handled later on the event thread, after the current mouse event has
        // finished.
        SwingUtilities.invokeLater(new AxisMarkerClickTask(this));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void mouseReleased(MouseEvent mouseEvent, Rectangle2D plotArea)
    {
        super.mouseReleased(mouseEvent, plotArea);
        updateCursor(mouseEvent, plotArea);

        int x = mouseEvent.getX();
        int y = mouseEvent.getY();

        getPlot().getTransform().update(x, y, plotArea);
        moveMarker(marker, x, y, plotArea);
        getPlot().refresh();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void mouseDragged(MouseEvent mouseEvent, Rectangle2D plotArea)
    {
        // The temporary marker follows the drag. It is committed only by a click, not here.
        moveMarker(marker, mouseEvent.getX(), mouseEvent.getY(), plotArea);
        getPlot().refresh();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancel()
    {
        getPlot().removeTemporaryMarker(marker);
        // Undoes the transform updates made in mouseReleased before the base cancel runs.
        getPlot().getTransform().reset();
        super.cancel();
    }

    /**
     * move marker to the mouse position
     *
     * @param m
     *         TwsAxisMarker
     * @param mouseX
     *         int
     * @param mouseY
     *         int
     * @param area
     *         Rectangle2D
     */
    private void moveMarker(TwsAxisMarker m, int mouseX, int mouseY,
                            Rectangle2D area)
    {
        double x;
        double y;
        AnnotatedPlot octoplot = findAnnotationAtPoint(mouseX, mouseY);

        // If there is no plot under the mouse, the marker is left where it is.
        if (octoplot == null)
        {
            return;
        }

        x = toDataX(mouseX, area, octoplot);
        y = toDataY(mouseY, area, octoplot);

        getPlot().placeAxisMarker(m, x, y, octoplot);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSelectable()
    {
        return true;
    }

    /**
     * Places a copy of the temporary marker, in the marker's original colour, where the click
     * left it, and ends the tool.
     */
    void placeMarker()
    {
        TwsAxisMarker m = marker.duplicate();
        m.setColor(color);
        getPlot().addMarker(m);
        cancel();
    }

}
