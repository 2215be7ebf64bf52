package trader.common;

public class AmountConfirmation {
}
