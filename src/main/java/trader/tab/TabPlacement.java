package trader.tab;

public class TabPlacement {
}
