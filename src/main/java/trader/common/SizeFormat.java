package trader.common;

public class SizeFormat {
}
