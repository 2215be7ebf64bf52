/*
 * Declares an empty class; its implicit constructor is the only member.
 */
package jclient;

public class RequestContext {
}
