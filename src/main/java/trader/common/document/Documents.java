package trader.common.document;

public class Documents {
}
