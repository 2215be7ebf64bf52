/*
 * A JFreeChart chart entity covering the given area, adding nothing to ChartEntity.
 */
package com.ib.chart.charting.rendering;

import java.awt.Shape;
import org.jfree.chart.entity.ChartEntity;

public class ItemChartEntity extends ChartEntity {
   public ItemChartEntity(Shape area) {
      super(area);
   }
}
