package feature.rss;

public class ApplySettings {
}
