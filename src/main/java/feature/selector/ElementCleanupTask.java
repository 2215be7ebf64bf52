package feature.selector;

public class ElementCleanupTask {
}
