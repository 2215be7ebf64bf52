package trader.common;

public class NumericDocument {
}
