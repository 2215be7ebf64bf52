/*
 * Declares the public class FormatterAccess, which has no fields or methods of its own.
 */
package jclient;

public class FormatterAccess {
}
