/*
 * A status that a book view can read: its display text and whether it is active.
 */
package lannovio;

public interface BookStatus
{
    String getText();
    
    boolean isActive();
}
