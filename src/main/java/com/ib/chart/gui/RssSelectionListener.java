/*
 * Passes news to the owning chart panel's runOnEdt. A batch is collected into a set of its
 * articles, a single article hands over its own item set, and a reset is ignored.
 */
package com.ib.chart.gui;

import java.util.HashSet;
import java.util.Set;

import feature.rss.ArticleBatch;
import feature.rss.NewsArticle;
import feature.rss.RssListener;

class RssSelectionListener implements RssListener {

    final ChartPanel3 owner;

    RssSelectionListener(ChartPanel3 owner) {
        this.owner = owner;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onArticles(ArticleBatch articles) {
        int remaining = articles.size();

        Set items = new HashSet();

        for (int i = 0; i < remaining; i++) {
            items.add(articles.get(i));
        }

        owner.runOnEdt(items);
    }

    @Override
    public void onArticle(NewsArticle article) {
        Set items = article.getItems();
        owner.runOnEdt(items);
    }

}
