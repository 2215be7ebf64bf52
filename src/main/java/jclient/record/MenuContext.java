package jclient.record;

/**
 * Values of one record that menus and the contract texts read.
 */
public interface MenuContext {

    public double getPosition();

    public double getBreakEven();

    public boolean isActive();

    public boolean isMarketable();
}
