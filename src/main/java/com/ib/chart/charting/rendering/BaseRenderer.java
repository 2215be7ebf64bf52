package com.ib.chart.charting.rendering;

import java.awt.Color;
import java.awt.Paint;

import org.jfree.chart.renderer.xy.XYItemRenderer;

/**
 * The base of the renderers RendererFactory makes for a chart's primary series: they draw the
 * items with a JFreeChart renderer whose item paint they choose. A series without a paint of its
 * own is drawn in the series paint set here.
 */
public abstract class BaseRenderer extends PrimaryRenderer {
    /** The paint of an item flagged by a high or low marker. */
    public static final Paint FLAGGED_PAINT = new Color(255, 153, 0);

    private Paint accentPaint;

    protected BaseRenderer(XYItemRenderer items) {
        super(items);
    }

    /** The paint of the items that stand out from the series (the extended hours' open). */
    public Paint getAccentPaint() {
        return accentPaint;
    }

    public void setAccentPaint(Paint accentPaint) {
        this.accentPaint = accentPaint;
    }

    /** The paint of the item: its own, else the series paint set here, else the given default. */
    protected Paint itemPaint(Paint own, int series, Paint defaultPaint) {
        if (own != null) {
            return own;
        }
        Paint paint = getSeriesPaint(series);
        return paint != null ? paint : defaultPaint;
    }

    /** The paint the item is drawn in. */
    @Override
    public Paint getItemPaint(int series, int item) {
        return getItems().getItemPaint(series, item);
    }
}
