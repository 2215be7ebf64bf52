package feature.rss.rotator;

/** Work a news source runs for a rotator panel, on the event thread. */
public interface RotatorAction {
    void perform();
}
