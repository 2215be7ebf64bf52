package jclient;

import java.util.Hashtable;

/** The combo requests waiting for their legs, by the leg's contract and exchange. */
public class ComboMap extends Hashtable {
}
