package feature.configure.data_holders;

/**
 * Redraws the news page's link pattern table after the news service changed.
 */
class NewsRefreshTask implements Runnable {
    final NewsChangeListener listener;

    NewsRefreshTask (final NewsChangeListener listener) {
        this.listener = listener;
    }

    public void run () {
        TipProvider.getModel (listener.owner).fireTableDataChanged ();
    }
}
