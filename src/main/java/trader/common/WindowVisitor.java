package trader.common;

/**
 * Is shown the windows of a registry one by one (WindowRegistry.scan); returning true stops the
 * scan on that window.
 */
public interface WindowVisitor {
    boolean visit(Object window);
}
