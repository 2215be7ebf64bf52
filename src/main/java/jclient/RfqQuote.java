/*
 * A memberless class: instances hold no quote data and define no operations.
 */
package jclient;

public class RfqQuote {
}
