package trader.common;

public class ImageConstants {
}
