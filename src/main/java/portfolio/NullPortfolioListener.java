package portfolio;

import belvalio.OrderSettings;

/**
 * A null <code>PortfolioListener</code> implementation that does nothing.
 */
class NullPortfolioListener implements PortfolioListener {
    /**
     * @return <code>Messages.DEFAULT_MESSAGE</code>.
     */
    public feature.messages.Message getMessage() {
        // A fixed default message is returned, never null.
        return feature.messages.Messages.DEFAULT_MESSAGE;
    }

    public void onAccepted(OrderSettings settings) {}

    public void onAborted() {}
}
