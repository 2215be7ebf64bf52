package feature.configure.plugins.custom.panel;

import ji18n.Language;

import jalrotor.portfolio.SectionType;

import feature.configure.panels.generic.ConfigPanel;
import feature.configure.plugins.generic.GenericConfigNode;

public class PortfolioPlugin extends GenericConfigNode {
    
    private SectionType portfolio;

    @Override
	public String tagName() {
		// The name the section's tables configure under (PortfolioTable, AccountFrame).
		return String.valueOf(portfolio.id());
	}

    /** The help topic of the section's columns page, where the section's tag names none. */
    @Override
    public String getKey() {
        String key = super.getKey();
        return key != null ? key
                : (String) jhelp.HelpMappings.HELP_IDS.get(portfolio == SectionType.FX_PORTFOLIO ? FX_PORTFOLIO_COLUMNS : PORTFOLIO_COLUMNS);
    }

    public PortfolioPlugin(GenericConfigNode parent, SectionType portfolio) {
        // The section's tag is the key for the localized title.
        super(parent, Language.get( portfolio.getTag()) );
        this.portfolio = portfolio;
    }

    @Override
	public ConfigPanel getSettingsPanel() {
    	if( !InstallExecutionMonitor.skipped && !isExclusive() ) {
            setPanel( new OrderTablePanel( this) );
            setExclusive(true);
    	}
    	return super.getSettingsPanel();
    }

	/** The section's order table as this node edits it: its column layout (kept by the node; no account window reads it yet). */
	static final class OrderTable {
		private final jtable.row.JtsTableLayout layout = new jtable.row.JtsTableLayout();

		jtable.row.JtsTableLayout getLayout() {
			return layout;
		}
	}

	private final OrderTable orderTable = new OrderTable();

	static OrderTable getOrderTable(PortfolioPlugin portfolioPlugin) {
		return portfolioPlugin.orderTable;
	}

	/**
	 * Static accessor that lets other classes in the package read the section type.
	 */
	static SectionType getPortfolio(PortfolioPlugin portfolioPlugin) {
		return portfolioPlugin.portfolio;
	}
}
