/*
 * Declares an empty public class with no fields or methods.
 */
package pelbetec;

public class OrderTemplate {
}
