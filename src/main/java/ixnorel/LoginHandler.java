package ixnorel;

import java.util.Vector;

import jclient.Contract2;
import jclient.MarketData;

/**
 * The market data request (message id 1): the version, the ticker id, the contract (readContract)
 * and whether a snapshot is asked for. Once the contract is found, the client gets its prices as the
 * session's market data of the contract has them, and again at each change (PriceTickSubscription);
 * the session follows the contract's market data while the subscription observes it, as a page row does.
 */
public class LoginHandler extends RequestMessage {
    private boolean snapshot;

    LoginHandler(HistoryStore connection) {
        super(connection);
    }

    protected void handleFields(int index, String code, String payload) throws Exception {
        setIndex(index);
    }

    protected void handleStream(MessageInput inStream) throws Exception {
        setCode(readInt(inStream));
        setIndex(readInt(inStream));
        readContract(inStream, spec);
        snapshot = readBoolean(inStream);
    }

    protected Vector getParts() {
        Vector parts = new Vector();
        parts.add(Integer.toString(getMessageCode()));
        parts.add(Integer.toString(getIndex()));
        parts.add(spec.getSymbol());
        parts.add(spec.getSecType());
        parts.add(spec.getExchange());
        parts.add(Boolean.toString(snapshot));
        return parts;
    }

    protected void validate() throws ValidationException {
        prepareRequest();
        if (!spec.hasConid() && spec.getSymbol() == null)
            throw new ValidationException("A contract id or a symbol is needed");
    }

    protected void process() throws ProcessException {
        if (connection.hasRequest(getIndex()) || connection.getSubscription(getIndex()) != null)
            throw new ProcessingException(ErrorCodes.DUPLICATE_ID);
        connection.addRequest(getIndex(), this);
        appContext().requestContract(spec, new RequestTask(connection, spec, this));
        log("Requested market data.", 4);
    }

    public void onContract(Contract2 contract) {
        if (connection.removeRequest(getIndex()) == null)
            return;
        MarketData record = contract.getMarketData();
        final PriceTickSubscription subscription = new PriceTickSubscription(connection, getIndex(), snapshot);
        subscription.setActive(true);
        subscription.subscribe(record, new SubscriptionContext());
        connection.addSubscription(getIndex(), new Subscription(new Runnable() {
            public void run() {
                subscription.unsubscribe();
            }
        }));
        record.updateSubscription();
        connection.onSubscribe(subscription, getIndex(), record);
        if (snapshot && record.hasQuotes())
            subscription.cancelSubscription();
    }
}
