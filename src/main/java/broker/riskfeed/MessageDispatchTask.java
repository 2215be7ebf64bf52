/*
 * Runnable that passes one account data message to the message handler of the forwarder's summary
 * session, on whatever thread executes it.
 */
package broker.riskfeed;

import jalrotor.AccountData;

class MessageDispatchTask implements Runnable {

    final PortfolioEventForwarder parent;
    final AccountData message;

    MessageDispatchTask(PortfolioEventForwarder parent, AccountData message) {
        this.parent = parent;
        this.message = message;
    }

    public void run() {
        parent.session.getMessageHandler().handle(message);
    }

}
