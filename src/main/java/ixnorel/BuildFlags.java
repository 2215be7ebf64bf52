package ixnorel;

import java.util.Vector;

import ixnorel.algo.AlgoHandler;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.Order;
import jclient.OrderCreator;

import jsecdef.SecDef;
import jsecdef.SecurityDefinition;

import trader.order.OrderSource;

/**
 * The place order request (message id 3): the version, the order id (the client's), the contract
 * (readContract), then the action (BUY or SELL), the quantity, the order type (MKT, LMT, STP, STP LMT),
 * the limit price, the aux (stop) price and the account (empty: the session's). The contract is
 * resolved (AlgoOrderTask) and the session places the order; its status and fills go to the client.
 */
public class BuildFlags extends ChainTableHolder {
    private static final char BUY = '1';
    private static final char SELL = '2';

    private String action;
    private int quantity;
    private String orderType;
    private double limitPrice;
    private double auxPrice;
    private String account;
    /** The algo of the order; this request carries none. */
    private AlgoHandler algoHandler;

    BuildFlags(HistoryStore connection) {
        super(connection);
    }

    public AlgoHandler getAlgoHandler() {
        return algoHandler;
    }

    protected void handleFields(int index, String code, String payload) throws Exception {
        setIndex(index);
    }

    protected void handleStream(MessageInput inStream) throws Exception {
        setCode(readInt(inStream));
        setIndex(readInt(inStream));
        readContract(inStream, getContractSpec());
        action = readUpperString(inStream);
        quantity = readInt(inStream);
        orderType = readUpperString(inStream);
        limitPrice = readDoubleZero(inStream);
        auxPrice = readDoubleZero(inStream);
        account = readRawString(inStream);
    }

    protected Vector getParts() {
        Vector parts = new Vector();
        parts.add(Integer.toString(getMessageCode()));
        parts.add(Integer.toString(getIndex()));
        parts.add(getContractSpec().getSymbol());
        parts.add(action);
        parts.add(Integer.toString(quantity));
        parts.add(orderType);
        parts.add(Double.toString(limitPrice));
        parts.add(Double.toString(auxPrice));
        parts.add(account);
        return parts;
    }

    protected void validate() throws ValidationException {
        if (!"BUY".equals(action) && !"SELL".equals(action))
            throw new ValidationException("Unknown action " + action);
        if (quantity <= 0)
            throw new ValidationException("The quantity must be positive");
        if (jibtypes.OrderType.fromName(orderType) == jibtypes.OrderType.NONE)
            throw new ValidationException("Unknown order type " + orderType);
        if (!getContractSpec().hasConid() && getContractSpec().getSymbol() == null)
            throw new ValidationException("A contract id or a symbol is needed");
    }

    protected void process() throws ProcessException {
        if (connection.hasPendingOrder(getIndex()) || appContext().getOrderBook().find(connection.getClientId(), getIndex()) != null)
            throw new ProcessingException(ErrorCodes.DUPLICATE_ID);
        OrderCreator creator = new OrderCreator(OrderSource.API);
        creator.setOrderId(getIndex());
        creator.setHistoryKey(connection.getClientId());
        creator.setSide("BUY".equals(action) ? BUY : SELL);
        creator.setQuantity(quantity);
        creator.setOrderType(jibtypes.OrderType.fromName(orderType));
        creator.setPrice(limitPrice);
        creator.setStopPrice(auxPrice);
        if (account != null)
            creator.setAccountSpec(AccountSpec.of(account));
        creator.setTransmit(true);
        connection.addPendingOrder(new PendingOrder(getIndex()));
        OrderRequests.add(getIndex(), this);
        log("Placing order " + getIndex() + ".", 4);
        new AlgoOrderTask(creator, getContractSpec(), connection, this).requestAlgo();
    }

    /** A definition came for the order: the order takes the contract it describes. */
    static void handleSecurityDefinition(BuildFlags owner, Order order, SecurityDefinition definition) {
        if (definition instanceof SecDef)
            order.setContract(AppContext.getInstance().getContractCache().lookup((SecDef) definition));
    }
}
