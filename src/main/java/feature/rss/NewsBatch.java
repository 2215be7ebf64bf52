package feature.rss;

public class NewsBatch {
}
