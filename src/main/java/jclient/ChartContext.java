/*
 * Extends ClientData and adds no members, so it behaves exactly as ClientData does.
 */
package jclient;

public class ChartContext extends ClientData {
}
