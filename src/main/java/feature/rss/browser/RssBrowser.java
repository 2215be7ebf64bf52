package feature.rss.browser;

public class RssBrowser {
}
