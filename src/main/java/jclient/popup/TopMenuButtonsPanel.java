/*
 * Declares no members, so only the default constructor exists.
 */
package jclient.popup;

public class TopMenuButtonsPanel {
}
