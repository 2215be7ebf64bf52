/*
 * Unchecked exception that BitInputStream.readBits throws when asked to read past the end.
 */
package jccp;

public class BitStreamException extends RuntimeException {
}
