/*
 * Summary mode over the session's away portfolio and away position map, with its own away
 * zero-position setting behind isEnabled and setEnabled.
 */
package jalrotor;

import app.portfolio.PortfolioModel;

import trader.portfolio.PositionMap;

class AwayModeType extends SummaryFormat {
    AwayModeType( String name) {
        super( name);
    }

    public PortfolioModel getDataSource() {
        return getSession().portfolios().away();
    }

    public PositionMap getSourceInfo() {
        return getSession().portfolios().positionMaps().away();
    }

    public boolean isEnabled() {
        return getSettings().getShowAwayZeroPosition();
    }

    public void setEnabled( boolean enabled) {
        getSettings().setShowAwayZeroPosition( enabled);
    }
}
