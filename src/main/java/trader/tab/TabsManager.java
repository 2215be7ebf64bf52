package trader.tab;

public class TabsManager {
}
