/*
 * An empty class with no members, state or behaviour.
 */
package index;

public class IndexService
{
}
