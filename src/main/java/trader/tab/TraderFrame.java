package trader.tab;

public class TraderFrame {
}
