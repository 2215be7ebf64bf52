/*
 * An empty class: it declares no fields or methods.
 */
package ixnorel;

public class Request {
}
