/*
 * Summary mode with no portfolio or position map; several SummaryFormat markers use it, and its
 * switch is the shared zero-position setting.
 */
package jalrotor;

import app.portfolio.PortfolioModel;

import trader.portfolio.PositionMap;

class VirtualModeType extends SummaryFormat {
    VirtualModeType( String name) {
        super( name);
    }

    public PortfolioModel getDataSource() {
        return null;
    }

    public PositionMap getSourceInfo() {
        return null;
    }

    public boolean isEnabled() {
        return getSettings().getShowZeroPosition();
    }

    public void setEnabled( boolean enabled) {
        getSettings().setShowZeroPosition( enabled);
    }
}
