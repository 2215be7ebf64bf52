package feature.rss;

/**
 * Runs once the configuration changes have settled: the fetcher starts over with the links and
 * interval already taken.
 */
class ApplySettings implements Runnable {
    final NewsFetcher fetcher;

    ApplySettings(NewsFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void run() {
        fetcher.restart();
    }
}
