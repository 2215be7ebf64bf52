package feature.rss.rotator;

public class RotatorManager {
}
