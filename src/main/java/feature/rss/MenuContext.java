package feature.rss;

public class MenuContext {
}
