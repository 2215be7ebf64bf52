/*
 * Passes the settings, model, layout, column setting name and summary format unchanged to the
 * market value table, and keeps the panel it belongs to.
 */
package portfolio;

import belvalio.IContentProvider;

import jalrotor.SummaryFormat;
import jalrotor.marketvalue.MarketValueLayout;
import jalrotor.marketvalue.MarketValueTable;

/** The market value table of a portfolio panel. */
class PortfolioMktValuePanel$1 extends MarketValueTable {
    /**
     * Set once by the constructor, after the superclass is built.
     */
    final MarketValuePanel panel;

    PortfolioMktValuePanel$1(MarketValuePanel panel, IContentProvider settings, jtable.expandable.ExpandableModel model,
            MarketValueLayout layout, String columnSettingName, SummaryFormat format) {
        super(settings, model, layout, columnSettingName, format);
        this.panel = panel;
    }
}
