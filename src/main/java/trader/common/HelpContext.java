package trader.common;

public class HelpContext {
}
