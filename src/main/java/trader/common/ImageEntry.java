package trader.common;

public class ImageEntry {
}
