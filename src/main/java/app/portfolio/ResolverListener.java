package app.portfolio;

/**
 * Told of the progress of a portfolio's contract resolution.
 */
public interface ResolverListener {
    /** The number of contracts still pending; -1 when the tracker is reset. */
    void onResolverProgress(int pending);

    void onPortfolioSizeChanged(int size);

    void onNoResponse();
}
