package trader.common.document;

public class RateField {
}
