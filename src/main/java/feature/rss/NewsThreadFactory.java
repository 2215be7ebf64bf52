/*
 * Supplies the refresh pool's threads, each a background thread running the given task under one
 * fixed name.
 */
package feature.rss;

import java.util.concurrent.ThreadFactory;

import jutils.BackgroundThread;

/**
  * Thread factory for the news refresh pool
  */
class NewsThreadFactory implements ThreadFactory {
	final NewsFetcher fetcher;

	NewsThreadFactory(NewsFetcher fetcher) {
		this.fetcher = fetcher;
	}

	public Thread newThread(Runnable runnable) {
		return new BackgroundThread(runnable, "WebNewsPeriodicFetcher");
	}

}
