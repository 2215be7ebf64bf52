/*
 * Declares the public class HeaderTablePanel, which has no fields or methods of its own.
 */
package jclient;

public class HeaderTablePanel {
}
