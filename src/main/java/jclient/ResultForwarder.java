/*
 * A class with no members beyond its implicit no-argument constructor.
 */
package jclient;

public class ResultForwarder {
}
