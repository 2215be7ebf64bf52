package feature.rss;

public interface NewsModelListener {
}
