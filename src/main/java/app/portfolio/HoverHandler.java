package app.portfolio;

/** A portfolio whose account has no valid name loads as the session's real portfolio. */
public class HoverHandler implements Runnable {
    final PortfolioLoadTask task;

    public HoverHandler(PortfolioLoadTask task) {
        this.task = task;
    }

    public void run() {
        FrameManager.getInstance().getProviderData(PortfolioRegistry.getInstance().getRealPortfolio()).setLive(true);
    }
}
