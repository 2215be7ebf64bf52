/*
 * A public class with no members, so instances hold no state.
 */
package scanner;

public class ScanOwner
{
}
