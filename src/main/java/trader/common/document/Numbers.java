package trader.common.document;

public class Numbers {
}
