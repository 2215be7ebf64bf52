/*
 * A class with no members; it adds nothing beyond what Object gives.
 */
package jtable.layout;

public class TableFactory {
}
