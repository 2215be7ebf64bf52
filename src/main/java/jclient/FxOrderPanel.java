/*
 * Declares the public class FxOrderPanel, which has no fields or methods of its own.
 */
package jclient;

public class FxOrderPanel {
}
