package feature.rss;

public class ManagerContext {
}
