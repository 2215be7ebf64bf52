package feature.rss.browser;

/** A news browser: a component that shows the news items of the keys it was made for. */
public interface RssBrowser {
}
