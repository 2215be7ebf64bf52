package trader.tab;

public class TabIndexStrategy {
}
