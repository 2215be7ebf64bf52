/*
 * JXLayer UI over a PriceAxisPanel: draws subplot overlays on top of normal painting, and sets the
 * panel tooltip from the hit area under the pointer.
 */
package com.ib.chart.gui;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import jclient.AppContext;

import ji18n.Language;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;

class LayerUi extends AbstractLayerUI {

  final PriceAxisPanel chart;

  LayerUi(PriceAxisPanel chart) {
    this.chart = chart;
  }

  @Override
  protected void paintLayer(Graphics2D g, JXLayer l) {
    super.paintLayer(g, l);
    // Overlays are drawn only in compact mode.
    if (!AppContext.getInstance().getSettings().isCompactMode()) return;
    PriceAxisPanel.paintSubplotsFor(chart, g);
  }

  protected void processMouseMotionEvent(MouseEvent e, JXLayer l) {
    final ChartMouseArea area = PriceAxisPanel.findHitAreaFor(chart, e);
    if (area == null) {
      // Outside any hit area the tooltip is removed; inside one, it becomes the localized Hide_sth
      // text built from the area's label.
      chart.setToolTipText(null);
    } else {
      chart.setToolTipText(Language.get("Hide_sth", new String[] {area.getLabel2()}));
    }
  }

  private void markDirty() {
    setDirty(true);
  }

  /**
   * Marks the layer UI dirty.
   */
  static void refreshLayer(LayerUi ui) {
    ui.markDirty();
  }
}
