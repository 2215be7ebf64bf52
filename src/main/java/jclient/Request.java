/*
 * A class with no members; instances carry no data and no behaviour.
 */
package jclient;

public class Request {
}
