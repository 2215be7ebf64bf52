/*
 * Common base for scheduled Reuters requests: it always reports itself as refreshable, names the
 * Reuters source and describes itself from the tags given at construction.
 */
package feature.rss.reuters;

import feature.rss.NewsRequest;
import feature.rss.NewsSource;
import feature.rss.Tag;

/**
 * Base class for requesting news items with a list of tags
 */
abstract class TagRequest implements NewsRequest {
    private final Tag[] tags;

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public String getSourceName() {
        return NewsSource.REUTERS.getName();
    }

    @Override
    public String getDescription() {
        return ReutersUtils.getRefreshDescription(tags);
    }

    TagRequest(Tag[] tags) {
        this.tags = tags;
    }
}
