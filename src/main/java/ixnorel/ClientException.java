/*
 * A checked throwable with no members; a catch of Exception does not catch it, since it extends
 * Throwable directly.
 */
package ixnorel;

public class ClientException extends Throwable {
}
