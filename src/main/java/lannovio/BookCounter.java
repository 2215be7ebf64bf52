/*
 * An interface for anything that reports a count as an int.
 */
package lannovio;

public interface BookCounter
{
    int count();
}
