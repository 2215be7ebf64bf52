package feature.rss.reuters;

public class StreamUtils {
}
