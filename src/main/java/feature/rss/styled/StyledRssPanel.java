package feature.rss.styled;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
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
 * A news browser: the news items of its contracts, newest first, each drawn by the styled news column
 * (its title linking to the story, its text, its source and age), listed as they come.
 */
public class StyledRssPanel extends JPanel implements RssBrowser {
    private final TagSet filter = new TagSet();
    private final List contracts;
    private final StyledNewsColumn column = new StyledNewsColumn();
    private final JPanel itemsPanel = new JPanel();
    private final StyledNewsLoader loader = new StyledNewsLoader(new Runnable() {
        public void run() {
            showItems();
        }
    });
    private final StyledNewsHost host = new StyledNewsHost(loader);
    private final List subscriptions = new ArrayList();

    /** A browser of the contracts' news; initialize subscribes it. */
    public StyledRssPanel(Collection contracts) {
        this.contracts = new ArrayList(contracts);
        for (Iterator it = contracts.iterator(); it.hasNext();)
            filter.add((Contract2) it.next());
    }

    /** The contracts the panel shows news for. */
    public TagSet getFilter() {
        return filter;
    }

    /** Lays the panel out and subscribes to the contracts' news; their items fill the centre. */
    public void initialize() {
        setLayout(new BorderLayout());
        itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.PAGE_AXIS));
        // the items keep their own heights, from the top
        JPanel top = new JPanel(new BorderLayout());
        top.add(itemsPanel, BorderLayout.NORTH);
        add(new JScrollPane(top), BorderLayout.CENTER);
        for (Iterator it = contracts.iterator(); it.hasNext();)
            subscriptions.add(AppContext.getInstance().getNewsService().subscribe((Contract2) it.next(), listener));
    }

    private final RssListener listener = new RssListener() {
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
    };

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

    /** A panel taken off its window ends its subscriptions. */
    @Override
    public void removeNotify() {
        super.removeNotify();
        for (Iterator it = subscriptions.iterator(); it.hasNext();)
            ((NewsEntryModel) it.next()).clearAll();
        subscriptions.clear();
    }
}
