package trader.tab;

/**
 * Where a newly opened tab goes among the tabs of its window.
 */
public enum TabPlacement {
    DEFAULT
}
