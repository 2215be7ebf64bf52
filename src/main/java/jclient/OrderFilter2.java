package jclient;

/**
 * Picks the orders a hotkey or a view acts on.
 */
public interface OrderFilter2 {
    boolean matches(Order order);
}
