package feature.rss;

/**
 * Runs once the contracts added during the scheduler's delay are registered: the fetcher starts
 * over, so their news is read at once.
 */
class NewsScheduler implements Runnable {
    final NewsFetcher fetcher;

    NewsScheduler(NewsFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void run() {
        fetcher.restart();
    }
}
