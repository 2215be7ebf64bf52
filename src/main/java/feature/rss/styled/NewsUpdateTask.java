/*
 * Runnable that passes a held article to the host's loader through StyledNewsLoader.applyUpdate,
 * so the update can run later, on whatever thread executes it.
 */
package feature.rss.styled;

import feature.rss.NewsArticle;

class NewsUpdateTask implements Runnable {
    final NewsArticle news;
    final StyledNewsHost owner;

    NewsUpdateTask(StyledNewsHost host, NewsArticle article) {
        this.owner = host;
        this.news = article;
    }

    public void run() {
        StyledNewsLoader.applyUpdate(this.owner.loader, this.news);
    }
}
