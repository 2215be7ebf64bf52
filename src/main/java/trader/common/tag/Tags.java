package trader.common.tag;

public class Tags {
}
