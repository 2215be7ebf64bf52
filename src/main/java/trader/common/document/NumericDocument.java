package trader.common.document;

public class NumericDocument {
}
