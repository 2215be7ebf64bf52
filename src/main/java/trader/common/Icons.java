package trader.common;

public class Icons {
}
