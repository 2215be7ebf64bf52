package trader.common.order;

public class TitlePane {
}
