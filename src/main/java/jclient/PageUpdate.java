/*
 * Declares an empty class; it carries no fields and no methods.
 */
package jclient;

public class PageUpdate {
}
