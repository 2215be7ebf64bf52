package feature.rss.styled;

import feature.rss.NewsArticle;

/** Where a styled news view gets its articles: they are handed to its loader on the event thread. */
public class StyledNewsHost {
    final StyledNewsLoader loader;

    public StyledNewsHost(StyledNewsLoader loader) {
        this.loader = loader;
    }

    public void onArticle(NewsArticle article) {
        javax.swing.SwingUtilities.invokeLater(new NewsUpdateTask(this, article));
    }
}
