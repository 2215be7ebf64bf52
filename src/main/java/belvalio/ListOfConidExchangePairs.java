/*
 * A class that declares no members, so it holds no pairs and offers no list operations.
 */
package belvalio;

public class ListOfConidExchangePairs {
}
