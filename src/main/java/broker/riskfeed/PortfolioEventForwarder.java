/*
 * Forwards each account change message by submitting a MessageDispatchTask to StringUtils.execute;
 * the task later passes the message to the session's message handler.
 */
package broker.riskfeed;

import jalrotor.AccountData;
import jalrotor.AccountListenerAdapter;
import jalrotor.SummaryPanel;

import jutils.StringUtils;

class PortfolioEventForwarder extends AccountListenerAdapter {

    final RiskFeedOwner owner;
    /**
     * MessageDispatchTask reads this session directly to reach its message handler.
     */
    final SummaryPanel session;

    PortfolioEventForwarder(RiskFeedOwner owner, SummaryPanel session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public void onAccountChanged(AccountData message) {
        // hand the message off as a separate task
        StringUtils.execute(new MessageDispatchTask(this, message));
    }
}
