/*
 * Declares an empty class with no state and no behaviour at all.
 */
package jclient;

public class ParamPanel {
}
