package trader.common.document;

public class DocumentControl {
}
