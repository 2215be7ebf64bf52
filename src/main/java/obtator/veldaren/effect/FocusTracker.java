package obtator.veldaren.effect;

public class FocusTracker {
}
