package ixnorel;

import java.util.Vector;

import jalrotor.AccountListenerAdapter;
import jalrotor.AccountUpdate;

/**
 * The account updates request (message id 7): the version, whether to subscribe, and the account
 * (empty: the session's). Subscribed, the client gets each value of the session's account feed for
 * the account (ACCOUNT_VALUE): first those the session holds, then those the server sends (the
 * session asks it again), until the client unsubscribes or goes.
 */
public class PositionHandler extends MessageHandler {
    /** The subscription's key among the client's requests: a client has one account subscription. */
    static final int SUBSCRIPTION_ID = -2;

    private boolean subscribe;
    private String account;

    PositionHandler(HistoryStore connection) {
        super(connection);
    }

    protected void handleFields(int index, String code, String payload) throws Exception {
        setIndex(index);
    }

    protected void handleStream(MessageInput inStream) throws Exception {
        setCode(readInt(inStream));
        subscribe = readBoolean(inStream);
        account = readRawString(inStream);
    }

    protected Vector getParts() {
        Vector parts = new Vector();
        parts.add(Integer.toString(getMessageCode()));
        parts.add(Boolean.toString(subscribe));
        parts.add(account);
        return parts;
    }

    protected void validate() throws ValidationException {
    }

    protected void process() throws ProcessException {
        Subscription old = connection.removeSubscription(SUBSCRIPTION_ID);
        if (old != null)
            old.cancel("API account updates " + (subscribe ? "renewed" : "ended"));
        if (!subscribe)
            return;
        final String name = account != null ? account : appContext().getCurrentAccount();
        final AccountListenerAdapter listener = new AccountListenerAdapter() {
            public void onMessage(AccountUpdate update) {
                if (name == null || name.equals(update.getSpec().getAcctOrGroup()))
                    connection.sendAccountValue(update);
            }
        };
        java.util.List held = appContext().getAccountManager().getLastUpdates();
        for (int i = 0; i < held.size(); i++)
            listener.onMessage((AccountUpdate) held.get(i));
        appContext().getAccountManager().addListener(listener);
        connection.addSubscription(SUBSCRIPTION_ID, new Subscription(new Runnable() {
            public void run() {
                appContext().getAccountManager().removeListener(listener);
            }
        }));
        appContext().getAccountManager().requestAccount(name, null, true, false);
        log("Subscribed to account updates of " + name + ".", 4);
    }
}
