/*
 * Wrap layout for a panel of quote matrix sections, made with the given horizontal gap and the
 * fixed values 10 and 0 passed to WrapLayout. Its static helpers let package code wrap a table in
 * a QuoteMatrixSectionPanel and read the tallest section's height.
 */
package trader.quotematrix;

import java.awt.Component;

import javax.swing.JPanel;

import obtator.veldaren.WrapLayout;

/**
 * Layout utility for a QuoteMatrixPanel.
 */
class QuoteMatrixRowLayout extends WrapLayout {
    private final JPanel panel;

    public QuoteMatrixRowLayout(int hgap, JPanel panel) {
        super(hgap, 10, 0);
        this.panel = panel;
    }

/**
 * Creates a section panel for the given table.
 */
    private JPanel createSectionPanel(QuoteMatrixTable table) {
        return new QuoteMatrixSectionPanel(this, table, null);
    }

/**
 * Returns the height value of the tallest section panel found in the panel's list of components.
 */
    private int maxSectionHeight() {
        // Starts at Integer.MIN_VALUE, so a panel with no section panels yields MIN_VALUE, not 0,
        // through getMinCellHeight.
        int maxHeight = Integer.MIN_VALUE;
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;

        for (Component component : panel.getComponents()) {
            // Other components are skipped; e.g. sections 40 and 55 pixels high give 55.
            QuoteMatrixSectionPanel section = (bypass || (component instanceof QuoteMatrixSectionPanel)) ? (QuoteMatrixSectionPanel)component : null;
            if (!bypass) {
                if (section != null) {
                    if (QuoteMatrixSectionPanel.getSectionSize(section).height > maxHeight) {
                        maxHeight = QuoteMatrixSectionPanel.getSectionSize(section).height;
                    }
                }
            }
            if (bypass) break;
        }

        return maxHeight;
    }

    static JPanel wrapTable(QuoteMatrixRowLayout layout, QuoteMatrixTable table) {
        return layout.createSectionPanel(table);
    }

    static int getMinCellHeight(QuoteMatrixRowLayout layout) {
        return layout.maxSectionHeight();
    }
}
