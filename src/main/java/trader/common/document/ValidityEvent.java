package trader.common.document;

public class ValidityEvent {
}
