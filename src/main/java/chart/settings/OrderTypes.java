/*
 * Declares a public class with no declared fields or methods.
 */
package chart.settings;

public class OrderTypes {
}
