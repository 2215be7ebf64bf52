package jalrotor.position;

/**
 * The position of a contract at the start of the day: its quantity and its cost, each
 * Double.MAX_VALUE while not known.
 */
public class OpeningPosition {
    private final int conId;
    private final double quantity;
    private double cost;

    public OpeningPosition(int conId, double quantity, double cost) {
        this.conId = conId;
        this.quantity = quantity;
        this.cost = cost;
    }

    public int getConId() {
        return conId;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getCost() {
        return cost;
    }

    protected void setCost(double cost) {
        this.cost = cost;
    }
}
