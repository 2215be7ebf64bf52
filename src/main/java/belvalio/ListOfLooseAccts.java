/*
 * An empty class that declares no members, so its instances hold nothing at all.
 */
package belvalio;

public class ListOfLooseAccts {
}
