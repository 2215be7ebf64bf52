package jalrorio;

import jfix.CharUtils;
import jfix.OrderType;

import feature.market.SizeDisplay;

import jsecdef.SecurityDef;

/**
 * One leg of a combination: its contract, ratio, side and exchange. A leg's side is relative to
 * the combination: selling the combination reverses the sides of its legs.
 */
public class ComboLeg {
    private final SecurityDef contract;
    private final int ratio;
    private final char side;
    private final String exchange;
    private int action;

    /**
     * @param side '1' for a buying leg, '2' for a selling one
     */
    public ComboLeg(SecurityDef contract, int ratio, char side, String exchange) {
        this.contract = contract;
        this.ratio = ratio;
        this.side = side;
        this.exchange = exchange;
    }

    public SecurityDef getContract() {
        return contract;
    }

    public int getConId() {
        return contract == null ? 0 : contract.getConid();
    }

    public int getRatio() {
        return ratio;
    }

    public char getSide() {
        return side;
    }

    public String getExchange() {
        return exchange;
    }

    public OrderType getType() {
        return contract == null ? null : contract.getSecType();
    }

    /**
     * The contract multiplier; 1 when the contract has none.
     */
    public double getMultiplier() {
        String multiplier = contract == null ? null : contract.getMultiplier();
        try {
            return multiplier == null || multiplier.length() == 0 ? 1.0 : Double.parseDouble(multiplier);
        } catch (NumberFormatException e) {
            return 1.0;
        }
    }

    /**
     * The action of a stock leg: 0 buy, 1 sell, 2 short sale.
     */
    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Whether the leg buys when the combination is traded on the given side.
     */
    public boolean isBuy(char orderSide) {
        return (side == '1') == (orderSide == '1');
    }

    /**
     * For example "BUY 2 IBM".
     */
    public String getLabel() {
        return CharUtils.sideName(side) + " " + ratio + " " + (contract == null ? "" : contract.getSymbol());
    }

    public String toString() {
        return getLabel();
    }

    /**
     * The leg as an order on the given side trades it, for example "SELL 2 IBM": its side relative to
     * the order's, its ratio in the order's size format and its contract's description (else symbol).
     */
    public String getDescription(char orderSide, SizeDisplay format) {
        String size = format == null ? String.valueOf(ratio) : format.formatSize(ratio);
        String name = contract == null ? "" : contract.getDescription() != null ? contract.getDescription() : contract.getSymbol();
        return CharUtils.sideName(isBuy(orderSide) ? CharUtils.BUY : CharUtils.SELL) + " " + size + " " + name;
    }
}
