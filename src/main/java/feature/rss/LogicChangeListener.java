package feature.rss;

public interface LogicChangeListener {
}
