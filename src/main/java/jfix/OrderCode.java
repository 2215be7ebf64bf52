/*
 * Declares an empty class: no fields or methods, so instances compare by identity alone.
 */
package jfix;

public class OrderCode {
}
