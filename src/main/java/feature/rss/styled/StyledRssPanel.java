package feature.rss.styled;

import javax.swing.JPanel;

import feature.rss.browser.RssBrowser;

public class StyledRssPanel extends JPanel implements RssBrowser {
}
