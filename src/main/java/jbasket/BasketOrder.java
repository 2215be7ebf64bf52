package jbasket;

import jclient.Order;
import jclient.OrderCreator;

/** An order of a basket: the user may send a part of its size, given as a fraction. */
public class BasketOrder extends Order {
    private double userPercentage = 1.0;

    public double getUserPercentage() {
        return userPercentage;
    }

    public void setUserPercentage(double userPercentage) {
        this.userPercentage = userPercentage;
    }

    /** The part of the order's size that is sent: the size times the user's fraction. */
    public int getTransmittedQuantity() {
        return (int) Math.round(getQuantity() * userPercentage);
    }

    /** Takes the user's fraction into the size: from then on the quantity is the one sent. */
    public void prepare() {
        setQuantity(getTransmittedQuantity());
        userPercentage = 1.0;
    }

    /** Hands the order's contract, side, size, order type, price and exchange to the ticket. */
    public void applyTo(OrderCreator ticket) {
        ticket.setContract(getContract());
        ticket.setSide(getSide());
        ticket.setQuantity(getQuantity());
        ticket.setOrderType(getOrderType());
        ticket.setPrice(getPrice());
        ticket.setExchange(getExchange());
    }

    public BasketOrder() {
    }

    /** A basket order of an earlier session that the server reports (restored, see Order). */
    public BasketOrder(talrenex.ExecReport report, jclient.Contract2 contract) {
        super(report, true, contract);
    }
}
