/*
 * A public class with no members; instances carry no state.
 */
package scanner;

public class ScanEvent
{
}
