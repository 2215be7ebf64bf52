/*
 * Declares an empty account item class, with no fields or methods.
 */
package jclient;

public class AccountItem {
}
