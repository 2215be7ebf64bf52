/*
 * Declares no methods, so any class may implement it without adding code.
 */
package jclient.popup;

public interface PopupMenuProvider {
}
