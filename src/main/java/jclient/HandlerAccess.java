/*
 * Declares the public class HandlerAccess, which has no fields or methods of its own.
 */
package jclient;

public class HandlerAccess {
}
