package jclient;

import java.util.Hashtable;

/**
 * The requests of a restored page's rows, by the contract key they wait for; each key's list goes
 * out when it is submitted (ComboManager.submit).
 */
public class ComboMap extends Hashtable {
}
