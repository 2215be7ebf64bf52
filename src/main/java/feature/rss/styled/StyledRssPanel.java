package feature.rss.styled;

import feature.rss.browser.RssBrowser;

public class StyledRssPanel extends RssBrowser {
}
