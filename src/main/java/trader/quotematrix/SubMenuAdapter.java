package trader.quotematrix;

public class SubMenuAdapter {
}
