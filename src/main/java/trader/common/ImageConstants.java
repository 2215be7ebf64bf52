package trader.common;

/**
 * Where the image resources lie.
 */
public class ImageConstants {
    public static final String RES_ICON_BRIDGE_TWS = "images/tws/";
}
