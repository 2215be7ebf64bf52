package portfolio;

import java.awt.Component;

import jclient.AppContext;

/**
 * The table tab of a portfolio page; its menu actions toggle the session's portfolio settings.
 */
public class FundamentalsView extends Component {
    private final PortfolioConfig config = AppContext.getInstance().getSettings().getTraderSettings().getPortfolioConfig();

    static PortfolioConfig getConfig(FundamentalsView view) {
        return view.config;
    }
}
