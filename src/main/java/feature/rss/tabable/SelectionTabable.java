package feature.rss.tabable;

public interface SelectionTabable {
}
