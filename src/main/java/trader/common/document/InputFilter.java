package trader.common.document;

public class InputFilter {
}
