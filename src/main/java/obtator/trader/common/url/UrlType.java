package obtator.trader.common.url;

/**
 * The kind of server environment the web addresses point at.
 */
public enum UrlType {
    PRODUCTION, TEST, DEV
}
