package optionmodel;

import javax.swing.event.ChangeListener;

/**
 * The option model of a contract, as its users see it: whether it is valid, the change events it
 * sends, and the implied volatility it computes.
 */
public interface HoverHandler
{
    boolean isValid();

    void addChangeListener(ChangeListener listener, boolean notifyOnce);

    void removeChangeListener(ChangeListener listener);

    double impliedVolatility(double price, double underlyingPrice, long expiry);

    void applyPriceModel(com.ib.nia.model.PriceModel pm);
}
