/*
 * An unchecked exception with only the implicit constructor, so its message is null.
 */
package jclient;

public class LookupException extends RuntimeException {
}
