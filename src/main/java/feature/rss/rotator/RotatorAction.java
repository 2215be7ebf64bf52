package feature.rss.rotator;

public interface RotatorAction {
}
