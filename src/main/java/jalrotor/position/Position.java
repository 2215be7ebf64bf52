package jalrotor.position;

/**
 * A contract's opening position with its average cost, its risk and the position limit the
 * snapshot gives.
 */
public class Position extends OpeningPosition {
    private final double risk;
    private double limit = Double.MAX_VALUE;

    public Position(int conId, double opening, double cost, double risk) {
        super(conId, opening, cost);
        this.risk = risk;
    }

    public double getOpening() {
        return getQuantity();
    }

    public double getRisk() {
        return risk;
    }

    public double getLimit() {
        return limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public double getAverageCost() {
        return getCost();
    }

    public void setAvgCost(double avgCost) {
        setCost(avgCost);
    }
}
