package trader.order;

import jclient.Order;

import jclient.Contract2;

import jfix.FixOrderState;
import jfix.FixSides;

import ji18n.Language;

/** Readings of an order that several views share. */
public class OrderUtils {
    /** The side code of tag 54 as a number: 1 buy, 2 sell, 5 sell short; 0 when unset. */
    public static int getSide(Order order) {
        int side = Character.digit(order.getSide(), 10);
        return side < 0 ? 0 : side;
    }

    public static boolean isShortSale(Order order) {
        return FixSides.isShortSale(order.getSide());
    }

    public static boolean isComboOrder(Order order) {
        return order != null && order.isCombo();
    }

    /** The order status of tag 39 as a number (5 is replaced, 10 for 'A' pending new); -1 when unset. */
    public static int getStatusCode(Order order) {
        return Character.digit(order.getStatusCode(), Character.MAX_RADIX);
    }

    /** An order that is neither closed nor locked by a pending request may still be changed. */
    public static boolean isModifiable(Order order) {
        FixOrderState state = order.getState();
        return state == null || !state.isClosed() && !state.isLocked();
    }

    /** An order not yet sent to the server, with a size to send. */
    public static boolean isTransmittable(Order order) {
        FixOrderState state = order.getState();
        return (state == null || !state.isOpen() && !state.isClosed()) && order.getQuantity() > 0;
    }

    /** The text shown in a size cell for a size the contract refuses. */
    public static String sizeErrorMessage(Contract2 contract, double size) {
        return sizeErrorMessage(contract, (int) size, new java.text.DecimalFormat("0.########").format(size));
    }

    public static String sizeErrorMessage(Contract2 contract, int size, String text) {
        String symbol = contract == null ? null : contract.getSymbol();
        return Language.get("Invalid_size", new String[] { text, symbol == null ? "" : symbol });
    }

    /** The message settings registered under the id the text holds; null when it holds no id or none is registered. */
    public static feature.messages.MessageSettings getMessageSettings(String id) {
        if (id == null) {
            return null;
        }
        try {
            return feature.messages.Messages.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Sizing is linked for an order linked with others: its size limits are the linked ones of its defaults. */
    public static boolean isSizeLinked(Order order) {
        return order != null && order.isLinked();
    }

    /** The size limit an order's size is held to: the linked size text for linked sizing, else the plain size. */
    public static String getSizeLabel(Order order, belvalio.OrderDefault defaults) {
        if (defaults == null) {
            return "";
        }
        String limit = isSizeLinked(order) ? defaults.getSizeText() : defaults.getPlainSize();
        return limit == null ? "" : limit;
    }

    /**
     * The order's value in the currency: its base amount, which is in its contract's currency,
     * converted through the exchange rates of the session's portfolio (each currency's rate to the
     * base currency). Throws ResizablePopup when a rate the conversion needs is not known.
     */
    public static double computeValue(Order order, belvalio.OrderDefault defaults, String currency) {
        double value = trader.common.ContractText.getBaseValue(order);
        String from = order.getCurrencyCode();
        if (currency == null || from == null || currency.equals(from)) {
            return value;
        }
        talrenex.Portfolio portfolio = jclient.AppContext.getInstance().getPortfolio();
        double base = portfolio.convert(value, from);
        double rate = portfolio.convert(1.0, currency);
        if (base == Double.MAX_VALUE || rate == Double.MAX_VALUE || rate == 0) {
            throw new jclient.ResizablePopup();
        }
        return base / rate;
    }

    /** Puts the text on the order's status; the order's state observers are told. */
    public static void setStatusText(Order order, String text) {
        order.setStatusText(text);
    }

    /** The action of a combination's main leg (0 buy, 1 sell, 2 short sale, as ComboLeg keeps it); -1 for an order that is no combination. */
    public static int getComboAction(Order order) {
        if (order == null || order.getComboInfo() == null || order.getComboInfo().getMainLeg() == null) {
            return -1;
        }
        return order.getComboInfo().getMainLeg().getAction();
    }

    /** The order has short sale slots booked with a size. */
    public static boolean hasShortSaleAllocation(Order order) {
        jclient.ShortSaleSlot[] slots = order.getShortSaleInfo().getSlots();
        int[] quantities = order.getShortSaleInfo().getQuantities();
        for (int i = 0; slots != null && quantities != null && i < slots.length && i < quantities.length; i++) {
            if (slots[i] != null && quantities[i] > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Completes an order being built from the creator: an order with no type takes the creator's
     * (OrderService.applyType), one with no account the creator's, and the creator's allocation;
     * then the callback hears the order is ready.
     */
    public static void complete(Order order, jclient.OrderCreator creator, OrderBuildCallback callback) {
        if (order.getOrderType() == null)
            trader.common.order.OrderService.applyType(order, creator);
        if (order.getAccount() == null && creator.getAccount() != null)
            order.setAccount(creator.getAccount().getAcctOrGroup());
        if (creator.getAllocationParams() != null)
            order.setAllocation(creator.getAllocationParams());
        if (callback != null)
            callback.onOrderBuilt(order);
    }
}
