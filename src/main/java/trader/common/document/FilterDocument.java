package trader.common.document;

public class FilterDocument {
}
