package feature.rss;

import java.util.concurrent.ThreadFactory;

import jutils.BackgroundThread;

/**
  * Thread factory for the pool that loads the news feeds
  */
class LoaderThreadFactory implements ThreadFactory {
	final NewsFetcher fetcher;

	LoaderThreadFactory(NewsFetcher fetcher) {
		this.fetcher = fetcher;
	}

	public Thread newThread(Runnable runnable) {
		return new BackgroundThread(runnable, "WebNewsLoader");
	}

}
