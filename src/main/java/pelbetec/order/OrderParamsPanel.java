/*
 * Declares a public class in the order package that has no fields, constructors or methods of its
 * own.
 */
package pelbetec.order;

public class OrderParamsPanel {
}
