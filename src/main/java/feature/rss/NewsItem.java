package feature.rss;

import java.util.Date;

import feature.rss.styled.NewsItemUpdateListener;

/** A news item as the news views show it. */
public interface NewsItem {
    String getTitle();

    /** The text of the item; html when it starts with '<'. */
    String getBody();

    String getLink();

    Date getDate();

    /** The date in milliseconds. */
    long getTime();

    NewsSupplier getSource();

    /** Whether the item carries a real date, rather than the stand-in of an undated item. */
    boolean isDated();

    /** Whether the item is ready to be shown. */
    boolean isLoaded();

    boolean isSame(NewsItem other);

    void addUpdateListener(NewsItemUpdateListener listener);
}
