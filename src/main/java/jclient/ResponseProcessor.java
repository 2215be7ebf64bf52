/*
 * An interface without methods; implementers take on no required behaviour.
 */
package jclient;

public interface ResponseProcessor {
}
