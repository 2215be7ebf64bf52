package trader.common.page;

public class CompressiblePage {
}
