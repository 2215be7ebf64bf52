package trader.common.document;

public class AccountDocument {
}
