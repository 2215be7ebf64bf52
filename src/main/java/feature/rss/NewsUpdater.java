package feature.rss;

/**
 * The fetcher's recurring task: each run reads the news of the registered contracts.
 */
class NewsUpdater implements Runnable {
    final NewsFetcher fetcher;

    NewsUpdater(NewsFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void run() {
        NewsFetcher.refreshOf(fetcher);
    }
}
