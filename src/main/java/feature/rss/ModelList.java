package feature.rss;

public class ModelList {
}
