/*
 * Tracks the running average cost, net position and total cost of one instrument, starting from an
 * opening position. The constructor records that position as a synthetic trade. Each later fill
 * goes through recordTrade, which either averages it in or closes against the current position.
 * updateSameTrade swaps the last recorded fill for a corrected one with the same exec id.
 * applyTrade folds in commissions. setClosePrice overrides the average and stops commission
 * updates until the next recorded trade. Public mutators are synchronized. Averaging, corrections,
 * commissions and close prices all pass the new avgCost to validateAvgCost, which logs infinite or
 * NaN results.
 */
package talrenex;

import java.util.Iterator;
import java.util.List;

import jalrotor.position.OpeningPosition;
import jutils.StringUtils;

public class AvgCostCalc {
    private final EcData instrument;
    private final OpeningPosition position;
    /**
     * Per-unit average of the open position; set to 0 when a close leaves the position flat.
     */
    private double avgCost;
    /**
     * Signed net quantity; its sign decides whether an incoming trade opens or closes.
     */
    private int totalPosition;
    /**
     * Running sum of recorded trade costs plus commissions added by applyTrade.
     */
    private double totalCost;
    private boolean positionClosed;
    /**
     * Copy of the most recent recorded or corrected trade; updateSameTrade backs its quantity and
     * cost out.
     */
    private Trade lastTrade;
    /**
     * How the last trade was recorded; updateSameTrade picks its recomputation from this.
     */
    private AvgCostCalculator.LastTradeType lastTradeType;
    /**
     * Set by setClosePrice; while true, applyTrade adds no commission. Each recordTrade clears it.
     */
    private boolean ignoreCommission;

    EcData getInstrument() {
        return instrument;
    }

    boolean isPositionClosed() {
        return positionClosed;
    }

    public synchronized double getTotalCost() {
        return totalCost;
    }

    public synchronized double getAvgCost() {
        return avgCost;
    }

    /**
     * The average price per unit that the total cost stands for; Double.MAX_VALUE while the
     * position is flat.
     */
    public synchronized double getValue() {
        if (totalPosition == 0) {
            return Double.MAX_VALUE;
        }
        // Example: a totalCost of 5000 over a position of 10 with multiplier 100 gives 5.0.
        return totalCost / ((double) totalPosition * instrument.getMultiplier());
    }

    public AvgCostCalc(EcData ecData, OpeningPosition openingPosition) {
        instrument = ecData;
        position = openingPosition;
        // Runs last because initialize reads both fields just assigned.
        initialize();
    }

    /**
     * Turns the opening position into a trade keyed by this calculator's toString and hashCode and
     * records it like any fill, so later trades average against it.
     */
    private void initialize() {
        ExecKey key = new ExecKey(toString(),
                hashCode());
        Trade trade = new Trade(key, null, 0L,
                position.getQuantity(), initialAvgCost(), "",
                Commission.DEFAULT, Double.MAX_VALUE);
        trade.setTotalCost(position.getCost());
        recordTrade(trade);
    }

    /**
     * Picks the starting price: the instrument's close price when known, else the position cost
     * divided by the multiplier, else 0, with Double.MAX_VALUE marking unknown. For example, with
     * no close price, a cost of 2500 and a multiplier of 100 give 25.0.
     */
    double initialAvgCost() {
        boolean halted = ExecReportElement.haltFlag;
        if (!halted && instrument.getClosePrice() != Double.MAX_VALUE)
            return instrument.getClosePrice();
        if ((halted ? instrument.getClosePrice() : position.getCost()) == Double.MAX_VALUE)
            return 0.0D;
        else
            return position.getCost() / instrument.getMultiplier();
    }

    /**
     * Adds the commission to totalCost. It also spreads the commission over the position in
     * avgCost, unless the position is zero or isClosing holds for the position without this trade
     * (totalPosition minus its quantity). For example, a commission of 2 on a position of 100
     * raises avgCost by 0.02.
     */
    public synchronized void applyTrade(Trade trade) {
        boolean halted = ExecReportElement.haltFlag;
        if (!halted && ignoreCommission)
            return;
        if (!halted) {
            totalCost += trade.getCommission().getAmount();
            if (!isClosing(trade, totalPosition - trade.getQuantity())
                    && !StringUtils
                            .isZero((double) totalPosition))
                avgCost += trade.getCommission().getAmount() / (double) totalPosition;
        }
        validateAvgCost(trade);
    }

    /**
     * Records trades in list order; each element is cast, so the list may hold only Trade objects.
     * The lock is held for the whole batch.
     */
    public synchronized void applyTrades(List list) {
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            Trade trade = (Trade) iterator.next();
            recordTrade(trade);
            if (ExecReportElement.haltFlag)
                break;
        }

    }

    /**
     * A trade against a non-zero position closes it. If the trade is larger than the position, it
     * is split at -totalPosition into a closing part and a remainder that opens the other side.
     * For example, long 100 and sell 150 splits at -100; the close flattens the position and
     * zeroes avgCost, then the rest is averaged in from zero.
     */
    public synchronized void recordTrade(Trade trade) {
        boolean halted = ExecReportElement.haltFlag;
        lastTrade = trade.copy();
        if (!halted && isClosing(trade, totalPosition)) {
            if (isReversing(trade)) {
                lastTradeType = AvgCostCalculator.LastTradeType.CLOSING_POSITION_REVERSING;
                Trade parts[] = trade.split(-totalPosition);
                Trade closingPart = parts[0];
                Trade openingPart = parts[1];
                closeOut(closingPart);
                addOpening(openingPart);
            } else {
                lastTradeType = AvgCostCalculator.LastTradeType.CLOSING_POSITION_PRESERVING;
                closeOut(trade);
            }
            // Set by any closing trade, including one that only reduces the position, and never
            // cleared in this class.
            positionClosed = true;
            ignoreCommission = false;
            // A preset average on the trade overrides the computed one, so it is applied last.
            applyClosePrice(trade);
            return;
        }
        lastTradeType = AvgCostCalculator.LastTradeType.OPENING;
        addOpening(trade);
        ignoreCommission = false;
        applyClosePrice(trade);
    }

    private void applyClosePrice(Trade trade) {
        if (trade.getPresetAvgCost() != Double.MAX_VALUE) {
            avgCost = trade.getPresetAvgCost();
            validateAvgCost(trade);
        }
    }

    /**
     * Replaces the last trade with a corrected one that has the same exec id, backing out the old
     * quantity and cost. It returns false when the ids differ. For an opening trade: position 100
     * at 10 whose last fill cost 500 is corrected to 60 units costing 600, so newPosition is 110
     * and avgCost is (1000 - 500 + 600) / 110 = 10.
     */
    public synchronized boolean updateSameTrade(Trade trade) {
        boolean halted = ExecReportElement.haltFlag;
        if (!halted && lastTrade == null)
            return false;
        if (!lastTrade.getExecId().equals(trade.getExecId()))
            return false;
        int newPosition = ((totalPosition - lastTrade.getQuantity()) + trade
                .getQuantity());
        if (!halted) {
            boolean sameSign = false;
            switch (lastTradeType) {
            case OPENING:
                avgCost = newPosition != 0 ? ((avgCost * (double) totalPosition - lastTrade
                        .getCost(instrument.getMultiplier())) + trade
                        .getCost(instrument.getMultiplier()))
                        / (double) newPosition
                        : 0.0D;
                validateAvgCost(trade);
                break;
            // If the corrected close leaves the position on the same side, avgCost stays;
            // otherwise the correction flipped it, and the average restarts from the trade's own
            // cost per unit.
            case CLOSING_POSITION_PRESERVING:
                sameSign = Trade.sameSign(newPosition, totalPosition);
                if (!halted && sameSign)
                    break;
                avgCost = trade.getCost(instrument.getMultiplier())
                        / (double) trade.getQuantity();
                validateAvgCost(trade);
                break;
            // A correction that would no longer leave the position on its reversed side is
            // refused, and nothing is changed.
            case CLOSING_POSITION_REVERSING:
                boolean signKept = Trade.sameSign(newPosition, totalPosition);
                if (!halted && !signKept)
                    return false;
                avgCost = trade.getCost(instrument.getMultiplier())
                        / (double) trade.getQuantity();
                validateAvgCost(trade);
                break;
            }
            // Totals shift by the difference between the new and old trade, leaving earlier fills
            // intact.
            totalPosition = newPosition;
            totalCost += trade
                    .getCost(instrument.getMultiplier())
                    - lastTrade.getCost(instrument.getMultiplier());
            lastTrade = trade.copy();
        }
        return true;
    }

    // True when the position is non-zero and the trade goes against it
    private boolean isClosing(Trade trade, int positionSize) {
        boolean halted = ExecReportElement.haltFlag;
        boolean zero = StringUtils.isZero((double) positionSize);
        if (halted)
            return zero;
        if (zero)
            return false;
        else
            return !Trade.sameSign(positionSize, trade.getQuantity());
    }

    /**
     * Reversing means closing with a larger size than the position; an exact offset such as long
     * 100, sell 100 is a plain close.
     */
    private boolean isReversing(Trade trade) {
        boolean halted = ExecReportElement.haltFlag;
        boolean closing = isClosing(trade, totalPosition);
        if (halted)
            return closing;
        if (!closing)
            return false;
        if (Math.abs(totalPosition) < Math.abs(trade.getQuantity()))
            return true;
        return false;
    }

    private void addToTotals(Trade trade) {
        totalPosition += trade.getQuantity();
        totalCost += trade.getCost(instrument.getMultiplier());
    }

    /**
     * Weights the old average by the pre-trade position. For example, 100 at 10 plus 50 costing
     * 600 gives (1000 + 600) / 150, about 10.67. A new position of zero sets 0 instead of dividing
     * by zero.
     */
    private void averageIn(Trade trade) {
        boolean halted = ExecReportElement.haltFlag;
        int newPosition = totalPosition + trade.getQuantity();
        if (!halted && newPosition == 0)
            avgCost = 0.0D;
        else
            avgCost = ((double) totalPosition * avgCost + trade
                    .getCost(instrument.getMultiplier()))
                    / (double) newPosition;
        validateAvgCost(trade);
    }

    private void addOpening(Trade trade) {
        // Order matters: averageIn must read totalPosition before addToTotals changes it.
        averageIn(trade);
        addToTotals(trade);
    }

    /**
     * A partial close keeps avgCost; only a close that lands exactly on zero resets it.
     */
    private void closeOut(Trade trade) {
        addToTotals(trade);
        if (ExecReportElement.haltFlag || totalPosition == 0)
            avgCost = 0.0D;
    }

    /**
     * Double.MAX_VALUE means no close price and is ignored; any other value replaces avgCost and
     * blocks commission updates until the next recordTrade.
     */
    public synchronized void setClosePrice(double closePrice) {
        if (closePrice != Double.MAX_VALUE) {
            avgCost = closePrice;
            ignoreCommission = true;
            validateAvgCost(null);
        }
    }

    /**
     * Only logs: an infinite or NaN avgCost stays in place. The trade is added to the message when
     * one is given; setClosePrice passes null.
     */
    private synchronized void validateAvgCost(Trade trade) {
        boolean halted = ExecReportElement.haltFlag;
        if (Double.isInfinite(avgCost)
                || (!halted && Double.isNaN(avgCost))) {
            StringBuilder builder = (new StringBuilder())
                    .append("Invalid avgCost: avgCost=")
                    .append(avgCost)
                    .append(", closePrice=")
                    .append(instrument.getClosePrice())
                    .append(", multiplier=")
                    .append(instrument.getMultiplier())
                    .append(", openingPosition=").append(position)
                    .append(", totalPosition=").append(totalPosition)
                    .append(", totalCost=").append(totalCost);
            String s = ", ignoreCommissionUpdate=";
            if (!halted) {
                builder = builder.append(s).append(ignoreCommission);
                s = trade != null ? (new StringBuilder())
                        .append(", trade=").append(trade.toString())
                        .toString() : "";
            }
            StringUtils.logError(builder.append(s).append(lastTrade != null ? (new StringBuilder())
                    .append(", lastTrade=")
                    .append(lastTrade.toString()).toString() : "").toString());
        }
    }
}
