/*
 * Summary mode over the session's main portfolio and main position map, with the general
 * zero-position setting behind isEnabled and setEnabled.
 */
package jalrotor;

import app.portfolio.PortfolioModel;

import trader.portfolio.PositionMap;

class DefaultModeType extends SummaryFormat {
    DefaultModeType( String name) {
        super( name);
    }

    public PortfolioModel getDataSource() {
        return getSession().portfolios().main();
    }

    public PositionMap getSourceInfo() {
        return getSession().portfolios().positionMaps().main();
    }

    public boolean isEnabled() {
        return getSettings().getShowZeroPosition();
    }

    public void setEnabled( boolean enabled) {
        getSettings().setShowZeroPosition( enabled);
    }
}
