/*
 * Declares a class with no fields or methods; its instances carry no state and compare by
 * identity.
 */
package jfix;

public class OptionMoneyInfo {
}
