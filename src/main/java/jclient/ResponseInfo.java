/*
 * Declares an empty class holding no data and offering no operations.
 */
package jclient;

public class ResponseInfo {
}
