package com.ib.chart.charting.gui;

import java.util.ArrayList;
import java.util.Iterator;

import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.LegendItemEntity;
import org.jfree.chart.entity.StandardEntityCollection;
import org.jfree.chart.entity.TitleEntity;

import com.ib.chart.charting.ChartModel;

/**
 * The entities of a chart's drawing, for tooltips and hit tests. An optimized redraw lays the
 * titles out without drawing them, so their entities (titles and legend items) stay from the last
 * full draw; the entities the plot draws again each time are dynamic.
 */
public class ChartEntityCollection extends StandardEntityCollection {

    private final ChartModel chart;

    public ChartEntityCollection(ChartModel chart) {
        this.chart = chart;
    }

    /** Removes the entities the plot draws again, keeping those of the titles and legend. */
    public void clearDynamic() {
        ArrayList kept = new ArrayList();
        for (Iterator iterator = iterator(); iterator.hasNext(); ) {
            ChartEntity entity = (ChartEntity) iterator.next();
            if (entity instanceof TitleEntity || entity instanceof LegendItemEntity) {
                kept.add(entity);
            }
        }
        clear();
        for (Iterator iterator = kept.iterator(); iterator.hasNext(); ) {
            add((ChartEntity) iterator.next());
        }
    }

    /** Removes every entity, before a full draw. */
    public void clearAll() {
        clear();
    }
}
