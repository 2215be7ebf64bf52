/*
 * Empty class whose instances carry no state and add nothing to Object.
 */
package jtable.jtsrow;

public class Row {
}
