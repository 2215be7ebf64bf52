package feature.rss.styled;

public class NewsLinkListener {
}
