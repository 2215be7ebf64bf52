/*
 * Declares TabActionAccess, a public class that defines no fields or methods.
 */
package veldaren;

public class TabActionAccess {
}
