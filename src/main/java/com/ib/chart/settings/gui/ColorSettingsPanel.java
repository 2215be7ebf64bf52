/*
 * Titled "Colors" panel that lays out a header over a one-column stack of DualColorRowPanel rows.
 * Each added row also goes into a ColorItemList, and the panel's colour methods forward to that
 * list so one call reaches every row. The panel is also a ColorListener, so rows can push their
 * current colours back into it.
 */
package com.ib.chart.settings.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

import chart.settings.ColorListener;

import trader.common.SwingUtils;

public class ColorSettingsPanel extends JPanel implements ColorListener {
    private final ColorItemList colorTable = new ColorItemList();
    private final JPanel rowsPanel = new JPanel(new GridLayout(0, 1));

    public ColorSettingsPanel() {
        this(true);
    }

    public ColorSettingsPanel(boolean showPrintColor) {
        super(new BorderLayout());
        // Four header cells match a row's label, two colour buttons and copy button; with
        // showPrintColor false both header and rows use two columns.
        JPanel header = new JPanel(new GridLayout(1, showPrintColor ? 4 : 2));
        header.add(new JLabel());
        header.add(new JLabel(Language.getString("Screen_color")));
        // The print-colour header, layout and border are only set up when SettingsPanelBase.state
        // is 0; otherwise the panel stays empty.
        int state = SettingsPanelBase.state;

        if (state == 0) {
            if (showPrintColor) {
                header.add(new JLabel(Language.getString("Print_color")));
                header.add(new JLabel());
            }
            add(header, BorderLayout.NORTH);
            add(rowsPanel, BorderLayout.CENTER);
            setBorder(SwingUtils.createTitledBorder("Colors"));
        }
    }

    public void setUpColor(Color color) {
        colorTable.applyColor(color);
    }

    public void setDownColor(Color color) {
        colorTable.applySecondaryColor(color);
    }

    public void loadColors() {
        colorTable.applyDefault();
    }

    public void saveColors() {
        colorTable.applyNone();
    }

    public void resetColors() {
        colorTable.applyClear();
    }

    public void addRow(DualColorRowPanel dualColorRowPanel) {
        // The row goes into both the visible stack and colorTable, so the table forwards colour
        // calls to exactly the rows on screen.
        rowsPanel.add(dualColorRowPanel);
        colorTable.add(dualColorRowPanel);
    }

    @Override
    public void removeAll() {
        rowsPanel.removeAll();
        colorTable.clear();
    }
}
