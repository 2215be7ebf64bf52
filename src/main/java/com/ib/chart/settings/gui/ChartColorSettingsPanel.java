/*
 * Edits a chart window config's colors and two options: chart border same color as chart, and
 * hidden gridlines. The constructor builds a ColorTable with one row per color taken from the
 * config's ChartColorMgr. loadFromConfig copies config values into the table and check boxes, and
 * saveToConfig writes them back. Restore defaults resets the table after a confirmation. Each path
 * that alters a value marks the color manager as changed, and as a ChangeListener the panel does
 * the same for any change event passed to it.
 */
package com.ib.chart.settings.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Iterator;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import chart.settings.AdjustableChartColor;
import chart.settings.ChartColorMgr;
import chart.settings.ChartWindowConfig;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.tag.LocalizedCheckBox;
import trader.common.tag.TagConstants;

public class ChartColorSettingsPanel extends JPanel implements ChangeListener {
    private final ColorTable colorTable;
    private final ChartColorMgr colorMgr;
    private final ChartWindowConfig config;
    private final JCheckBox borderSameColorBox = new LocalizedCheckBox("Chart_border_same_color_as_chart");
    private final JCheckBox hideGridlineBox = new LocalizedCheckBox("Hide_gridline");
    private final JButton restoreDefaultsButton;
    /**
     * Passed on to the table and to every row it builds.
     */
    private final boolean readOnly;

    public ChartColorSettingsPanel(ChartWindowConfig config, boolean readOnly) {
        super(new BorderLayout());
        this.restoreDefaultsButton = new JButton(Language.get("Restore_defaults"));
        this.config = config;
        this.colorMgr = config.getColorMgr();
        this.readOnly = readOnly;
        this.colorTable = new ColorTable(readOnly);
        this.restoreDefaultsButton.addActionListener(new ResetActionListener2(this));
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonPanel.add(this.restoreDefaultsButton);
        JPanel optionsPanel = new JPanel();
        optionsPanel.setLayout(new BoxLayout(optionsPanel, BoxLayout.Y_AXIS));
        optionsPanel.add(SwingUtils.createSpacer());
        optionsPanel.add(this.borderSameColorBox);
        optionsPanel.add(this.hideGridlineBox);
        optionsPanel.add(SwingUtils.createSpacer());
        // These are BorderLayout's constraint strings: the options go above, the color table fills
        // the middle and the restore button goes below.
        this.add(optionsPanel, "North");
        this.add(this.colorTable, "Center");
        this.add(buttonPanel, "South");
        this.addColorRows();
    }

    public void stateChanged(ChangeEvent event) {
        // Any change event, whatever its source, flags the whole color set as changed; no detail
        // of which color changed is kept.
        this.colorMgr.setChanged(true);
    }

    public void loadFromConfig() {
        this.colorTable.reload();
        this.borderSameColorBox.setSelected(this.config.isBorderSameColorAsChart());
        this.hideGridlineBox.setSelected(this.config.isGridlineHidden());
    }

    public void saveToConfig() {
        // The table saves first. Each check box is then compared with the config, and only one
        // that differs is written and flags the manager, so saving without edits leaves the
        // changed flag as it was.
        int flag = Easing.flag;
        this.colorTable.save();
        boolean current = this.config.isBorderSameColorAsChart();
        boolean selected = this.borderSameColorBox.isSelected();
        if (flag == 0) {
            if (current != selected) {
                this.colorMgr.setChanged(true);
                this.config.setBorderSameColorAsChart(this.borderSameColorBox.isSelected());
            }

            // The same two variables are reused for the gridline comparison that follows.
            current = this.config.isGridlineHidden();
            selected = this.hideGridlineBox.isSelected();
        }

        if (current == selected) {
            return;
        }

        this.colorMgr.setChanged(true);
        this.config.setGridlineHidden(this.hideGridlineBox.isSelected());
    }

    public void onSetToDefault() {
        // Declining the confirmation returns before anything is reset or flagged; only table
        // colors are restored, and the two check boxes keep their state.
        if (Easing.flag == 0) {
            if (!StringUtils.confirm(this, TagConstants.RESTORE_DEFAULTS_CONFIRM.text())) {
                return;
            }

            this.colorTable.restoreDefaults();
        }

        this.colorMgr.setChanged(true);
    }

    private void addColorRows() {
        // The background row is built differently from the rest: it uses
        // DefaultColorSettings.getInstance2() for both accessors and passes the table itself where
        // the other rows pass null.
        this.colorTable.addRow(new ColorRow(Language.get("Background"), this.colorMgr.backgroundColor(), DefaultColorSettings.getInstance2(), DefaultColorSettings.getInstance2(), this.colorTable, this, this.readOnly));
        // Each row edits one color; createRow localizes the key into the row label.
        this.colorTable.addRow(this.createRow("Chart_gridline", this.colorMgr.gridlineColor()));
        this.colorTable.addRow(this.createRow("Chart_trendline", this.colorMgr.trendlineColor()));
        this.colorTable.addRow(this.createRow("Chart_selected_trendline", this.colorMgr.selectedTrendlineColor()));
        this.colorTable.addRow(this.createRow("Chart_crosshair", this.colorMgr.crosshairColor()));
        this.colorTable.addRow(this.createRow("Chart_bar_up", this.colorMgr.barUpColor()));
        this.colorTable.addRow(this.createRow("Chart_bar_down", this.colorMgr.barDownColor()));
        this.colorTable.addRow(this.createRow("Chart_bar_base", this.colorMgr.barBaseColor()));
        this.colorTable.addRow(this.createRow("VWAP", this.colorMgr.vwapColor()));
        this.colorTable.addRow(this.createRow("Last_highlight", this.colorMgr.lastHighlightColor()));
        this.colorTable.addRow(this.createRow("Bid_highlight", this.colorMgr.bidHighlightColor()));
        this.colorTable.addRow(this.createRow("Ask_highlight", this.colorMgr.askHighlightColor()));
        this.colorTable.addRow(this.createRow("High_highlight", this.colorMgr.highHighlightColor()));
        this.colorTable.addRow(this.createRow("Low_highlight", this.colorMgr.lowHighlightColor()));
        this.colorTable.addRow(this.createRow("Cursor_price_highlight", this.colorMgr.cursorPriceHighlightColor()));
        this.colorTable.addRow(this.createRow("Chart_selected_bar", this.colorMgr.selectedBarColor()));
        // The tagged-color rows take their keys from TagConstants instead of literal strings.
        this.colorTable.addRow(this.createRow(TagConstants.FIRST_TAGGED_COLOR.key(), this.colorMgr.firstTaggedColor()));
        this.colorTable.addRow(this.createRow(TagConstants.SECOND_TAGGED_COLOR.key(), this.colorMgr.secondTaggedColor()));
        this.colorTable.addRow(this.createRow(TagConstants.THIRD_TAGGED_COLOR.key(), this.colorMgr.thirdTaggedColor()));
        this.colorTable.addRow(this.createRow(TagConstants.FOURTH_TAGGED_COLOR.key(), this.colorMgr.fourthTaggedColor()));
        this.colorTable.addRow(this.createRow("Mode_line", this.colorMgr.modeLineColor()));
        this.colorTable.addRow(this.createRow("Hidden_item", this.colorMgr.hiddenItemColor()));
        this.colorTable.addRow(this.createRow("Scale_top_price", this.colorMgr.scaleTopPriceColor()));
        this.colorTable.addRow(this.createRow("Scale_start_price", this.colorMgr.scaleStartPriceColor()));
        this.colorTable.addRow(this.createRow("Scale_bottom_price", this.colorMgr.scaleBottomPriceColor()));
        this.colorTable.addRow(this.createRow("Alert_line", this.colorMgr.alertLineColor()));
        this.colorTable.addRow(this.createRow("Long_position", this.colorMgr.longPositionColor()));
        this.colorTable.addRow(this.createRow("Short_position", this.colorMgr.shortPositionColor()));
        this.colorTable.addRow(this.createRow(TagConstants.FIFTH_TAGGED_COLOR.key(), this.colorMgr.fifthTaggedColor()));
        // Chart line rows come after all the fixed rows, so they sit at the bottom of the table.
        this.addChartLineRows();
    }

    /**
     * Localizes the key, then delegates to the overload that takes a label.
     */
    private ColorRow createRow(String key, AdjustableChartColor color) {
        return this.createRow(color, Language.get(key));
    }

    private ColorRow createRow(AdjustableChartColor color, String label) {
        // Ordinary rows use the foreground and background accessor singletons and pass null where
        // the background row passes the table.
        return new ColorRow(label, color, ForegroundColorAccessor.getInstance(), BackgroundColorAccessor.getInstance(), null, this, this.readOnly);
    }

    private void addChartLineRows() {
        String prefix = Language.get("Chart_line");
        // Labels are the localized prefix plus a counter that starts at 1; the third chart line
        // color gets the prefix followed by "3", since index++ yields the value before
        // incrementing.
        int index = 1;
        Iterator iterator = this.colorMgr.chartLineColors();

        while (iterator.hasNext()) {
            this.colorTable.addRow(this.createRow((AdjustableChartColor) iterator.next(), prefix + index++));
            if (Easing.flag != 0) {
                break;
            }
        }
    }
}
