/*
 * A marker interface with no methods; implementing it adds no behavior.
 */
package jhelp;

public interface HelpItem {
}
