package trader.common.document;

public class DocumentFactory {
}
