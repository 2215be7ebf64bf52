/*
 * Keeps members as keys of a WeakHashMap with null values, so a member no longer strongly
 * referenced elsewhere can drop out; iterator and keys read the live key view.
 */
package obtator.jutils;

import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class WeakSet implements Iterable
{
    private final WeakHashMap entries = new WeakHashMap();

    public void clear()
    {
        entries.clear();
    }

    public boolean contains(Object key)
    {
        return entries.containsKey(key);
    }

    public Iterator iterator()
    {
        return entries.keySet().iterator();
    }

    public void add(Object value)
    {
        entries.put(value, null);
    }

    public void remove(Object key)
    {
        entries.remove(key);
    }

    public Set keys()
    {
        return entries.keySet();
    }
}
