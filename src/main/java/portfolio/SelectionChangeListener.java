/*
 * Status callback that, with PortfolioFlags.ENABLED false, schedules a SortColumnTask through
 * StringUtils.invokeLater when its host's state is 3. It then resets that state to 0, whether or
 * not a task was scheduled.
 */
package portfolio;

import jutils.StringUtils;

import obtator.jutils.StatusCallback;
import obtator.jutils.StatusEvent;

class SelectionChangeListener implements StatusCallback {
    final PortfolioHost owner;

    SelectionChangeListener(PortfolioHost host) {
        this.owner = host;
    }

    public void onResult(StatusEvent event) {
        int state = PortfolioHost.stateOf(this.owner);
        if (!PortfolioFlags.ENABLED) {
            if (state == 3) {
                StringUtils.invokeLater(new SortColumnTask(this));
            }
            PortfolioHost.setState(this.owner, 0);
        }
    }
}
