package scanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The session's linked scanner windows: those linked as primary and those linked as secondary.
 */
public class ScannerLinks
{
    private final List primary = new ArrayList();
    private final List secondary = new ArrayList();

    public synchronized void addPrimary(ScannerWindow window)
    {
        primary.add(window);
    }

    public synchronized void addSecondary(ScannerWindow window)
    {
        secondary.add(window);
    }

    public synchronized void removePrimary(ScannerWindow window)
    {
        primary.remove(window);
    }

    public synchronized void removeSecondary(ScannerWindow window)
    {
        secondary.remove(window);
    }
}
