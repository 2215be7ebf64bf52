package trader.common.document;

public class RestrictedDocument {
}
