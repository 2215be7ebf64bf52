/*
 * A class with no members; only its implicit default constructor exists.
 */
package jclient;

import jfix.RequestHandle;

public class RequestService {

}
