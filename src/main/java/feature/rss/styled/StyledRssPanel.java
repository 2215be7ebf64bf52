package feature.rss.styled;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import feature.rss.ArticleBatch;
import feature.rss.NewsArticle;
import feature.rss.NewsEntryModel;
import feature.rss.NewsItem;
import feature.rss.RssListener;
import feature.rss.TagSet;
import feature.rss.browser.RssBrowser;

import jclient.AppContext;
import jclient.Contract2;

/**
 * A news browser: the news items of a contract, newest first, each drawn by the styled news column
 * (its title linking to the story, its text, its source and age), listed as they come.
 */
public class StyledRssPanel extends JPanel implements RssBrowser {
    private final TagSet filter = new TagSet();
    private final Contract2 contract;
    private final StyledNewsColumn column = new StyledNewsColumn();
    private final JPanel itemsPanel = new JPanel();
    private final StyledNewsLoader loader = new StyledNewsLoader(new Runnable() {
        public void run() {
            showItems();
        }
    });
    private final StyledNewsHost host = new StyledNewsHost(loader);
    private NewsEntryModel subscription;

    /** A browser of the contract's news; initialize subscribes it. */
    public StyledRssPanel(Contract2 contract) {
        this.contract = contract;
        filter.add(contract);
    }

    /** The contracts the panel shows news for. */
    public TagSet getFilter() {
        return filter;
    }

    /** Lays the panel out and subscribes to the contract's news; its items fill the centre. */
    public void initialize() {
        setLayout(new BorderLayout());
        itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.PAGE_AXIS));
        add(new JScrollPane(itemsPanel), BorderLayout.CENTER);
        subscription = AppContext.getInstance().getNewsService().subscribe(contract, new RssListener() {
            public void onReset() {
            }

            public void onArticles(ArticleBatch articles) {
                for (int i = 0; i < articles.size(); i++) {
                    onArticle(new NewsArticle(articles.get(i)));
                }
            }

            public void onArticle(NewsArticle article) {
                SwingUtilities.invokeLater(new NewsUpdateTask(host, article));
            }
        });
    }

    /** The items shown, newest first. */
    public List getItems() {
        return loader.getItems();
    }

    private void showItems() {
        itemsPanel.removeAll();
        List items = loader.getItems();
        for (int i = 0; i < items.size(); i++) {
            JPanel cell = new JPanel();
            cell.setOpaque(false);
            column.onRenderCell(null, (NewsItem) items.get(i), cell, false, false);
            itemsPanel.add(cell);
        }
        itemsPanel.revalidate();
        itemsPanel.repaint();
    }

    /** A panel taken off its window ends its subscription. */
    @Override
    public void removeNotify() {
        super.removeNotify();
        if (subscription != null) {
            subscription.clearAll();
            subscription = null;
        }
    }
}
