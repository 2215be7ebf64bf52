package com.ib.chart.order;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.annotations.OrderAnnotation;

import jclient.FixOrder.ScalePriceType;

/** One label of an order on the chart: the order's price, or one level of a scale order. */
public class OrderRow {
    private static final int SPACING = 4;
    private static final int PAD = 3;

    private final OrderData order;
    private final ScalePriceType scaleType;
    private double ownPrice;
    /** The price before a drag began; a cancel puts it back. */
    private double confirmedPrice;
    private boolean confirmed = true;
    private Rectangle2D screenBounds;

    OrderRow(OrderData order, ScalePriceType scaleType) {
        this.order = order;
        this.scaleType = scaleType;
    }

    public OrderData getOrder() {
        return order;
    }

    ScalePriceType getScaleType() {
        return scaleType;
    }

    double getOwnPrice() {
        return ownPrice;
    }

    public double getPrice(OrderData data) {
        return data.getPrice(this);
    }

    /** The gap left between this label and the next one to its left. */
    public int getSpacing() {
        return SPACING;
    }

    /** A scale level's label sits at its own price, in the column of the order's label. */
    public boolean isOverlapping() {
        return scaleType != null;
    }

    /** The label is not drawn: it can't be hit until it is drawn again. */
    public void hide() {
        screenBounds = null;
    }

    public void setScreenBounds(Rectangle2D bounds) {
        screenBounds = bounds;
    }

    boolean contains(int x, int y) {
        return screenBounds != null && screenBounds.contains(x, y);
    }

    /**
     * Draws the label with its right edge at x, centred on the price's y: side, size and price in
     * the order's color. The annotation's selected row gets a frame.
     */
    public Rectangle2D paint(OrderAnnotation ann, Graphics2D g, int x, int y) {
        g.setFont(ann.getFont());
        FontMetrics fm = g.getFontMetrics();
        String text = order.getOrder().getSideLabel() + " " + order.getOrder().getQuantity() + " @ "
                + order.getOrder().getPriceFormatter().format(getPrice(order), order.getContract());
        int w = fm.stringWidth(text) + 2 * PAD;
        int h = fm.getHeight();
        Rectangle2D bounds = new Rectangle2D.Double(x - w, y - h / 2, w, h);
        Color color = ann.getPalette().getColor(order.getColor(ann.getColorMgr()));
        g.setColor(color);
        g.fill(bounds);
        g.setColor(Color.WHITE);
        g.drawString(text, x - w + PAD, y - h / 2 + fm.getAscent());
        if (ann.getRow() == this || !confirmed) {
            g.setStroke(new BasicStroke(2));
            g.setColor(color.darker());
            g.draw(bounds);
        }
        return bounds;
    }

    /** Moves the row to the price; the first unconfirmed move keeps the price a cancel goes back to. */
    void moveTo(double price, boolean confirm) {
        if (confirmed && !confirm) {
            confirmedPrice = order.getPrice(this);
        }
        ownPrice = price;
        confirmed = confirm;
    }

    boolean isRowConfirmed() {
        return confirmed;
    }

    /** Puts the row back at the price it had before the drag. */
    void restore() {
        if (!confirmed) {
            confirmed = true;
            order.setPrice(confirmedPrice, false, scaleType, false);
        }
    }
}
