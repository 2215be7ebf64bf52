package trader.common.document;

public class AccountFieldDocument {
}
