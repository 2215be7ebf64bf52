package feature.rss;

public interface SelectionListener {
}
