package feature.rss;

public class WindowUtil {
}
