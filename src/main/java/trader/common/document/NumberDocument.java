package trader.common.document;

public class NumberDocument {
}
