package feature.rss.styled;

public class NewsItemUpdateListener {
}
