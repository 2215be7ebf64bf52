package trader.tab;

public class VisibilityManager {
}
