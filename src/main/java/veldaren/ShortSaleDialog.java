/*
 * Declares ShortSaleDialog as a public class holding no fields or methods.
 */
package veldaren;

public class ShortSaleDialog {
}
