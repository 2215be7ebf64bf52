package feature.rss.browser;

import java.util.Set;

import belvalio.IContentProvider;

/** Makes the news browser of a window for the given news keys. */
public interface RssBrowserFactory {
    RssBrowser createBrowser(IContentProvider provider, Set keys);
}
