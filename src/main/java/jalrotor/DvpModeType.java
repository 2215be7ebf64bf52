/*
 * Summary mode over the session's DVP portfolio and DVP position map, with its own DVP
 * zero-position setting behind isEnabled and setEnabled.
 */
package jalrotor;

import app.portfolio.PortfolioModel;

import trader.portfolio.PositionMap;

class DvpModeType extends SummaryFormat {
    DvpModeType( String name) {
        super( name);
    }

    public PortfolioModel getDataSource() {
        return getSession().portfolios().dvp();
    }

    public PositionMap getSourceInfo() {
        return getSession().portfolios().positionMaps().dvp();
    }

    public boolean isEnabled() {
        return getSettings().getShowDVPZeroPosition();
    }

    public void setEnabled( boolean enabled) {
        getSettings().setShowDVPZeroPosition( enabled);
    }
}
