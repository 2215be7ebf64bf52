/*
 * Statistics panel that keeps a reference to its OptionTraderTab and pins its minimum height to 58
 * pixels, while the minimum width still comes from OptionStatsPanel.
 */
package trader.option.gui;

import java.awt.Dimension;

import belvalio.IContentProvider;

import trader.option.OptionModule;
import trader.option.data.OptionTraderConfig;

class CompactStatsPanel extends OptionStatsPanel {
    final OptionTraderTab tab;

    CompactStatsPanel(OptionTraderTab tab, IContentProvider provider, OptionTraderConfig config, OptionModule optionContext) {
        super(provider, config, optionContext);
        this.tab = tab;
    }

    @Override
    public Dimension getMinimumSize() {
        Dimension size = super.getMinimumSize();
        size.height = 58;
        return size;
    }
}
