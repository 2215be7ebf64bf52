package obtator.trader.common.url;

public enum UrlType {
}
