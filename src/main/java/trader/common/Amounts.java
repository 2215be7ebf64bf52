package trader.common;

public class Amounts {
}
