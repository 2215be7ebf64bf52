package obtator.trader.common.url;

public class UrlFactory {
}
