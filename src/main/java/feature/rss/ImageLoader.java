package feature.rss;

public class ImageLoader {
}
