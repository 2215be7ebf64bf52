package trader.common.tag;

public class Labels {
}
