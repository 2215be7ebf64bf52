/*
 * Stacks four overlay controls in a fixed order: Buy, Sell, Alert, and an Armed check box. They
 * are drawn as a vertical column at a spot chosen by the chart's render adapter. The constructor
 * registers an observer on the ButtonsMgr and a listener on the quote table's selection model.
 * Both of them refresh the chart, and unregisterListeners must be called to remove them again. The
 * package-level static accessors give the helper classes access to the panel's private context,
 * its row check and the shared button definitions.
 */
package com.ib.chart.charting.plot;

import com.ib.chart.ChartButtonsMgr;
import com.ib.chart.charting.rendering.GraphRenderAdapter.LegendLocation;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observer;

import javax.swing.JCheckBox;
import javax.swing.event.ListSelectionListener;

import jclient.Contract2;
import jclient.RowContext;

import cybezo.hotkey.AddAlertAction;

import pelbetec.BuyAction;
import pelbetec.SellAction;

import ji18n.Language;

import org.jfree.chart.plot.PlotRenderingInfo;

import trader.common.quote.QuoteTable;
import trader.common.tag.TagButton;
import trader.common.tag.TagConstants;
import trader.configuration.data.button.ButtonsMgr;
import trader.configuration.data.button.ConfigurableButton;

public class PlotButtonPanel {
    /**
     * Vertical gap in pixels between stacked items; computeSize and draw use the literal 4 rather
     * than this constant.
     */
    public static final int ITEM_GAP = 4;
    private final AnnotatedPlot context;
    /**
     * Null until draw places the panel, and again whenever placeLabel finds no room; hit tests see
     * null as no panel.
     */
    private Rectangle2D bounds;
    private final ArrayList<ButtonOverlayItem> items = new ArrayList<>();
    private final Observer observer = new PlotOverlayObserver(this);
    private final ListSelectionListener selectionListener = new QuoteSelectionListener(this);
    /**
     * The three configurable buttons are fetched once, when the class is loaded, and are shared by
     * every panel.
     */
    private static final ConfigurableButton primaryButton = ChartButtonsMgr.getPrimaryButton();
    private static final ConfigurableButton secondaryButton = ChartButtonsMgr.getSecondaryButton(); 
    private static final ConfigurableButton tertiaryButton = ChartButtonsMgr.getTertiaryButton();

    public PlotButtonPanel(AnnotatedPlot context) {
        this.context = context;
        this.items.add(new PrimaryButtonOverlay(this,this.context, new TagButton("Buy"), TagConstants.BUY.getText(), null, BuyAction.class));
        this.items.add(new SecondaryButtonOverlay(this,this.context, new TagButton("Sell"), TagConstants.SELL.getText(), null, SellAction.class));
        this.items.add(new FeatureButtonOverlay(this,this.context, new TagButton("Alert"), TagConstants.ALERT.getText(), TagConstants.ALERT.getText(), AddAlertAction.class));
        ButtonOverlayItem overlay = new ToggleButtonOverlay(this,this.context, new JCheckBox(Language.translate("Armed")), TagConstants.ARMED.getText(), TagConstants.ARMED.getText(), null);
        // The check box is made non-opaque so the chart stays visible behind it.
        overlay.getButton().setOpaque(false);
        this.items.add(overlay);
        // These registrations hold references to this panel until unregisterListeners removes
        // them.
        this.getButtonsMgr().addObserver(this.observer);
        this.getQuoteTable().getSelectionModel().addListSelectionListener(this.selectionListener);
    }

    private ButtonsMgr getButtonsMgr() {
        return this.context.getChart().getChartModel().getChartTrader().getConfig().getButtonsMgr();
    }

    public boolean containsPoint(int x, int y) {
        if (this.bounds == null) {
            return false;
        }
        return !this.bounds.contains((double)x, (double)y) ? false : true;
    }

    /**
     * True when at least one item reports itself available; an empty list gives false.
     */
    public boolean hasVisibleItems() {
        Iterator<ButtonOverlayItem> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            ButtonOverlayItem item = iterator.next();
            if (item.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    private boolean isButtonsMgrActive() {
        return this.getButtonsMgr().isEnabled();
    }

    /**
     * Returns the first item, in list order, whose contains matches the point, or null when none
     * does.
     */
    public ChartOverlayItem findItemAt(int x, int y) {
        Iterator<ButtonOverlayItem> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            ButtonOverlayItem item = iterator.next();
            if (!item.contains(x, y)) continue;
            return item;
        }
        return null;
    }

    /**
     * The width is the widest available item, and the height adds each available item's height
     * plus the 4-pixel gap. For example, available items 50x20 and 60x24 give 60x52. Unavailable
     * items add nothing.
     */
    private Dimension computeSize() {
        int width = 0;
        int height = 0;
        Iterator<ButtonOverlayItem> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            ButtonOverlayItem item = iterator.next();
            if (!item.isAvailable()) continue;
            width = Math.max(width, item.getButtonWidth());
            height += item.getButtonHeight();
            height += 4;
        }
        return new Dimension(width, height);
    }

    public void draw(Graphics2D g2, Rectangle2D dataArea, PlotRenderingInfo info) {
        // placeLabel picks the spot from the needed size and the data area; a null result means
        // nothing is drawn and containsPoint returns false.
        this.bounds = this.context.getChart().getRenderAdapter().placeLabel(this.computeSize(), dataArea, info, LegendLocation.LEFT_TOP_OR_BOTTOM, this.context.getPlotId(), false);
        if (this.bounds == null) {
            return;
        }
        double xPos = this.bounds.getX();
        double position = this.bounds.getY();
        AffineTransform oldTransform = g2.getTransform();
        // g2 is moved to the panel's origin so each item draws at the local origin; after each
        // item, g2 is moved down by that item's height plus the gap.
        g2.translate(xPos, position);
        for (ButtonOverlayItem item : this.items) {
            if (!item.isAvailable()) continue;
            item.refreshState();
            // setPosition receives the untranslated plot coordinates, while the drawing itself
            // happens in the translated space.
            item.setPosition(xPos, position);
            item.draw(g2, dataArea, info);
            int height = item.getButtonHeight() + 4;
            position += (double)height;
            // No further translation follows the list's last entry; the transform is restored
            // below in any case.
            if (item == this.items.get(this.items.size() - 1)) continue;
            g2.translate(0, height);
        }
        g2.setTransform(oldTransform);
    }

    /**
     * Reverses both registrations made in the constructor.
     */
    public void unregisterListeners() {
        this.getButtonsMgr().removeObserver(this.observer);
        this.getQuoteTable().getSelectionModel().removeListSelectionListener(this.selectionListener);
    }

    private QuoteTable getQuoteTable() {
        return this.context.getChart().getChartModel().getQuoteTable();
    }

    // Enabled only for a selected row whose contract is supported and tradable.
    private boolean isSelectedRowEnabled() {
        // A read-only account disables the buttons regardless of the selection; an unsupported
        // contract is rejected before tradability is checked.
        if (!this.context.getChart().getAccount().isReadOnly()) {
            RowContext row = this.getQuoteTable().getSelectedDataRow();
            if (row != null) {
                if (Contract2.isUnsupported(row.getContract())) {
                    return false;
                }
                if (row.getContract().isTradable()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Package-level bridges that let helper classes reach this panel's private state and methods.
     */
    static AnnotatedPlot getContext(PlotButtonPanel panel) {
        return panel.context;
    }

    static ConfigurableButton getPrimaryButton() {
        return primaryButton;
    }

    static boolean evaluateSelectedRow(PlotButtonPanel panel) {
        return panel.isSelectedRowEnabled();
    }

    static ConfigurableButton getSecondaryButton() {
        return secondaryButton;
    }

    static ConfigurableButton getTertiaryButton() {
        return tertiaryButton;
    }

    static boolean isButtonsMgrActiveFor(PlotButtonPanel panel) {
        return panel.isButtonsMgrActive();
    }

    /** The buttons take the chart's state again: the chart is drawn anew, and each button refreshes its state as it is drawn. */
    public void refresh() {
        this.context.getChart().refresh();
    }
}
