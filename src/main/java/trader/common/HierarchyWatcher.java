package trader.common;

public class HierarchyWatcher {
}
