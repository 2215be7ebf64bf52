/*
 * An empty class that defines nothing: no fields, constructors or methods.
 */
package jclient;

public class PairLookupService {
}
