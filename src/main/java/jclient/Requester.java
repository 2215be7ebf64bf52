/*
 * An empty class: no fields, no methods, just the implicit constructor.
 */
package jclient;

public class Requester {
}
