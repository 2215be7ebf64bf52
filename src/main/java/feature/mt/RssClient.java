package feature.mt;

public class RssClient {
}
