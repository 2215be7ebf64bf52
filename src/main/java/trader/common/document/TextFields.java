package trader.common.document;

public class TextFields {
}
