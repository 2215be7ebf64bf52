package portfolio;

import belvalio.OrderSettings;

/**
 * The interface for handling the outcome of editing order settings.
 */
public interface PortfolioListener {
    /**
     * A shared listener that ignores every callback and can be used in place of null.
     */
    static final PortfolioListener NONE = new NullPortfolioListener();

    feature.messages.Message getMessage();
    
    /**
     * @param settings The order settings.
     */
    void onAccepted(OrderSettings settings);
    
    void onAborted();
}
