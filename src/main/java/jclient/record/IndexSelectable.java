package jclient.record;

/**
 * The totals of a portfolio entry: the quantity held, the amount paid for it and its cost basis.
 */
public interface IndexSelectable {

    public double getQuantity();

    public double getAmount();

    public double getCostBasis();
}
