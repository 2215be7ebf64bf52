package feature.rss.styled;

public class NewsHyperlinkListener {
}
