/*
 * Declares the public class RequestHandle in jfix, with no members.
 */
package jfix;

public class RequestHandle {
}
