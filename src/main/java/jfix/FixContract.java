/*
 * A subclass of Instrument2 that adds no members of its own.
 */
package jfix;

import jclient.Instrument2;

public class FixContract extends Instrument2 {
}
