/*
 * Wraps an order so that it can be listed and matched. Equality and hashing use only the order id.
 * toString builds a label of the form "prefix size symbol @ price [algo] id". The note, limit
 * price, fallback type and index setters let the ticket override what the label shows without
 * changing the order itself.
 */
package feature.integratedticket.orderentry;

import feature.xmlalgo.AlgorithmCatalog;

import norrivio.algo.Algorithm;
import norrivio.attribs.SideReversal;
import norrivio.attribs.holder.EstimatedSizeHolder;

import jclient.ClientApp;
import jclient.Contract2;
import jclient.Order;

import jfix.CharUtils;
import jfix.FixOrderState;
import jfix.OrderId;

import jibtypes.OrderType;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

public class OrderDescriptor
{
	/**
	 * Shown as " (n)" after NEW only when positive: index 2 gives "NEW (2)", and index 0 gives
	 * "NEW".
	 */
	private int index;
    /**
     * When set, replaces the computed size text in the label.
     */
    private String note;
    /**
     * Typed price text, consulted only for LIMIT or STOP_LIMIT orders when no fallback type
     * applies.
     */
    private String limitPrice;
    private final Order order;
    private final boolean newOrder;
    /**
     * For a LIMIT order, a non-null fallback other than STOP_LIMIT is shown by its display name
     * instead of any price.
     */
    private OrderType fallbackType;

    /**
     * @return Is it a new order?
     */
    public boolean isNew() { return newOrder; }

    /**
     * @return The order being represented
     */
    public Order getOrder() { return order; }

    public void setNote(final String note) { this.note = note; }

    public void setLimitPrice(final String limitPrice) {
        this.limitPrice = limitPrice;
    }

    public void setIndex(int index) {
		this.index = index;
    }

    public void setFallbackType(OrderType fallbackType) {
        this.fallbackType = fallbackType;
    }

    /**
     * Catalog reached through the ClientApp singleton, used by toString to name the order's
     * algorithm.
     */
    private static AlgorithmCatalog algorithms() {
        return ClientApp.getInstance().getContext().getAlgoLoader().getCatalog();
    }

    public OrderDescriptor(final Order order) {
        this(order, false);
    }

    public OrderDescriptor(final Order order, boolean newOrder) {
        this.order = order;
        this.newOrder = newOrder;
    }

    /**
     * After this, toString falls back to the order's own quantity and limit price.
     */
    public void clearPrices() {
        limitPrice = null;
        note = null;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof OrderDescriptor))
            return false;
        OrderId otherId = ((OrderDescriptor)obj).order.getOrderId();
        OrderId ownId = order.getOrderId();
        // Two orders that both have a null id compare equal here, which matches hashCode returning
        // 0 for both.
        return ownId == otherId || StringUtils.areEqual(ownId, otherId);
    }

    @Override
    public int hashCode()
    {
        OrderId id = order.getOrderId();
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        OrderId id = order.getOrderId();
        long idValue = id == null ? 0 : id.getValue();

        String prefix = "";
        // Only existing orders get a prefix. The checks run in this order: linked, cancelled,
        // rejected, filled, side-reversed, otherwise the plain side label.
        if (!newOrder) {
            if (order.isLinked())
                prefix = TagConstants.LINKED.getText() + " " + order.getActionText() + " ";
            else if (order.getState() == FixOrderState.CANCELLED)
                prefix = TagConstants.CANCELLED.getText() + " ";
            else if (order.getState() == FixOrderState.REJECTED)
                prefix = TagConstants.REJECTED.getText() + " ";
            else if (order.getState() == FixOrderState.FILLED)
                prefix = CharUtils.stateSideLabel(order.getSide()) + " ";
            else if (SideReversal.isReversed(order))
                prefix = order.getActionText() + " ";
            else
                prefix = CharUtils.sideLabel(order.getSide()) + " ";
        }
        buffer.append(prefix);

        Contract2 contract = order.getContract();
        // The contract symbol, or the no-contract text when the contract is null or
        // invalid.
        String symbol = contract == null ? TagConstants.NO_CONTRACT.getText() : !contract.isValid() ? TagConstants.NO_CONTRACT.getText() : contract.getSymbol();
        String size = "";
        // The size stays empty when the default estimated-size attribute is set on the order. New
        // orders show their total quantity, and existing ones show their open quantity.
        if (!EstimatedSizeHolder.DEFAULT.isSet(order)) {
            if (note != null)
                size = note;
            else {
                int quantity = newOrder ? order.getQuantity() : this.order.getOpenQuantity();
                size = StringUtils.isUnset(quantity) ? TagConstants.NO_SIZE.getText() : OrderEntryPanel.SIZE_FORMAT.format(quantity);
            }
        }
        String price = "";
        OrderType orderType = order.getOrderType();
        // For a LIMIT order with no fallback and typed text "0", the result is the market text.
        // Text "12.5" is kept as typed. Text "abc" fails to parse, and price stays empty.
        if (OrderType.isMarketType(orderType))
        	price = TagConstants.MARKET.getText();
        else if (orderType == OrderType.LIMIT && fallbackType != null && fallbackType != OrderType.STOP_LIMIT)
        	price = fallbackType.getDisplayName();
        else if (orderType != OrderType.LIMIT && orderType != OrderType.STOP_LIMIT)
        	price = orderType.getDisplayName();
        else if (limitPrice != null && limitPrice.trim().length() > 0) {
        	try {
                double limit = Double.valueOf(limitPrice);
                if (limit <= 0)
                    price = TagConstants.MARKET.getText();
                else
                	price = limitPrice;
            }
            catch (NumberFormatException e) {}
        }
        else {
	        // Without typed text, the order's own limit price is used, formatted by the contract's
	        // market rule when there is one; an invalid price shows as market.
	        double limit = this.order.getLimitPrice();
	        if (StringUtils.isValidPrice(limit))
	        	price = contract == null || contract.getMarketRule() == null ? String.valueOf(limit) : contract.getMarketRule().formatPrice(limit, order.getContract());
	        else
	        	price = TagConstants.MARKET.getText();
        }

        buffer.append(size);
        buffer.append(" ");
        buffer.append(symbol);
        buffer.append(" @ ");
        buffer.append(price);
        buffer.append(" ");

        // The algorithm name is appended only when algo parameters are set, and it is empty if the
        // catalog finds no match.
        if (order.getAlgoParams().isSet()) {
            Algorithm algorithm = order.getAlgoParams().isSet() ? algorithms().findFor(order) : null;
            buffer.append(algorithm == null ? "" : algorithm.getName());
            buffer.append(" ");
        }

        // Existing orders end with their numeric id, or 0 when the id is null.
        buffer.append(newOrder ? "NEW" + (index > 0 ? " (" + index + ")" : "") : String.valueOf(idValue));
        return buffer.toString();
    }

}
