/*
 * Right-aligned, transparent toolbar for the summary panel's trades table. With
 * PortfolioFlags.ENABLED false it starts with the account panel (only when report storage is on),
 * then the symbol filter and a 10-pixel gap. Configuration, help and close buttons always follow,
 * and the close button's ResetConfigAction gets the portfolio configuration.
 */
package portfolio;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JPanel;

import jclient.AppContext;

import talrenex.ContractPoller;

import jhelp.HelpActions;
import jhelp.HelpMappings;

import ji18n.Language;

import jtoolbar.ActionButton;

import trader.action.AppAction;
import trader.common.IconRegistry;
import trader.common.qfilter.FilterField;
import trader.common.tag.TagConstants;

final class PortfolioToolbar extends JPanel implements ConfigMenu {
    private PortfolioToolbar(FilterField symbolFilter, PortfolioConfig config, ContractPoller model, JPanel accountPanel) {
        super(new FlowLayout(FlowLayout.RIGHT, 0, 2));
        this.setOpaque(false);
        boolean enabled = PortfolioFlags.ENABLED;
        if (!enabled) {
            // The same feature check guards creation of accountPanel in SummaryPanel, so a null
            // panel is never added here.
            if (AppContext.getInstance().getFeatures().isReportStorageEnabled()) {
                this.add(accountPanel);
                model.useAccountPanel();
            }
            this.add(symbolFilter);
            this.add(Box.createHorizontalStrut(10));
        }
        AppAction configAction = config.getAction(TagConstants.PORTFOLIO_CONFIG.getKey());
        this.add(new ActionButton(configAction, IconRegistry.CONFIG, Language.get("Rapid_Config")));
        AppAction help = HelpActions.create(HelpMappings.PORTFOLIO.getId());
        this.add(new ActionButton(help, IconRegistry.HELP, Language.get("Help")));
        final ResetConfigAction closeAction = new ResetConfigAction(this, TagConstants.CLOSE, IconRegistry.CLOSE, config);
        this.add(new ActionButton(closeAction, IconRegistry.CLOSE, Language.get("Close")));
    }

    /**
     * The observer argument is not read; it only selects this package-visible constructor over the
     * private one.
     */
    PortfolioToolbar(FilterField symbolFilter, PortfolioConfig config, ContractPoller model, JPanel accountPanel, SortKeyObserver unused) {
        this(symbolFilter, config, model, accountPanel);
    }
}
