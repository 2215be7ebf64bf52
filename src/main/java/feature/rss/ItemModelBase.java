package feature.rss;

public class ItemModelBase {
}
