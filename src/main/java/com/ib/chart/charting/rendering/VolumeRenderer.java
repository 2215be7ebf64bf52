package com.ib.chart.charting.rendering;

/** The renderer of the volume plot; it follows the primary series' renderer (null when unlinked). */
public class VolumeRenderer extends ItemRenderer {

    private PrimaryRenderer primaryRenderer;

    public void setPrimaryRenderer(PrimaryRenderer primaryRenderer) {
        this.primaryRenderer = primaryRenderer;
    }
}
