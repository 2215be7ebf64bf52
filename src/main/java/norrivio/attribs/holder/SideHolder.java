package norrivio.attribs.holder;

import jclient.Order;

import jfix.CharUtils;
import jfix.FixContract;

import norrivio.attribs.slb.SLBOrderTypeEnum;

import optionmodel.order.HedgeResultListener;
import optionmodel.order.IHedgingRightsAcceptor;

/**
 * The side of an order (buy, sell, short sale) and the checks that go with it.
 */
public class SideHolder {
    public static final SideHolder INSTANCE = new SideHolder();

    /**
     * Checks whether the order may be hedged and tells the listener for the source's contract.
     * The client knows of no refusal (HedgeECErrorType holds only NONE), so the check answers NONE.
     */
    public static void checkHedgingRights(Order order, Order source, HedgeResultListener listener) {
        listener.onResult(source.getContract(), IHedgingRightsAcceptor.HedgeECErrorType.NONE);
    }

    /** A short sale whose order is locked: its side, and so its short-sale slot, stays as it is. */
    public static boolean isShortSaleFixed(veldaren.ShortSaleOrder order) {
        return order.isShortSale() && order.isLocked();
    }

    /** The side of an order may be chosen until the order is sent, and not on a locked order. */
    public boolean isEditable(Order order) {
        return !order.isTransmitted() && !order.isLocked();
    }

    /**
     * The side's name as the side cell shows it ("BUY", "SELL", "SSHORT", "SSHORTX"), the text
     * that Order.getSideLabel gives and FixSides.toSide reads back. Nothing in the client tells how
     * the contract or the SLB type and id would change the name, so they change nothing.
     */
    public String getDisplayName(char side, FixContract contract, SLBOrderTypeEnum slbOrderType, String slbId) {
        return CharUtils.sideName(side);
    }

    /** The state the side cell is coloured by: '1' for a buy, the side itself for a sell, '0' while the order has no side. */
    public char getSideState(Order order) {
        char side = order.getSide();
        return CharUtils.isBuy(side) || CharUtils.isSell(side) ? side : '0';
    }

    /** Whether the side cell offers a sale: any order; the client holds no rule that narrows the sides a contract may take. */
    public static boolean canSell(Order order) {
        return order != null;
    }

    /** Whether the side cell offers a long side: any order, as canSell. */
    public static boolean canSellLong(Order order) {
        return order != null;
    }

    /** Whether the side cell offers a short sale: any order, as canSell; ShortSaleValidator checks the choice. */
    public static boolean canSellShort(Order order) {
        return order != null;
    }
}
