package feature.rss.styled;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import feature.rss.TagSet;
import feature.rss.browser.RssBrowser;

public class StyledRssPanel extends JPanel implements RssBrowser {
    private final TagSet filter = new TagSet();

    /** The contracts the panel shows news for. */
    public TagSet getFilter() {
        return filter;
    }

    /** Lays the panel out once it is made; its items fill the centre. */
    public void initialize() {
        setLayout(new BorderLayout());
    }
}
