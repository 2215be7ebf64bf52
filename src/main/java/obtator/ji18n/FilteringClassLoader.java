/*
 * Wraps a parent loader, refuses class loads through loadClass(String), and passes a resource
 * request to the parent only when a name-set check allows it. createFilteredDefault builds an
 * inverted-mode loader over the thread context loader. The other factories build a non-inverted
 * loader over a given or context parent. A resource that is refused comes back as null, the same
 * as one that is not found.
 */
package obtator.ji18n;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import obtator.jutils.AppFlags;
import obtator.jutils.AppLog;

/** A class loader that refuses every class lookup and filters resource lookups
    against a set of names: when inverted, only the named resources are found,
    otherwise the named resources are hidden.
 */
public class FilteringClassLoader extends ClassLoader {
    /**
     * Matched with contains on the exact resource name, so "ji18n/a.properties" and
     * "/ji18n/a.properties" are different entries.
     */
    private final Set names;
    private final boolean inverted;

    public static ClassLoader createFilteredDefault( String[] allowed) {
        return new FilteringClassLoader( Thread.currentThread().getContextClassLoader(), new HashSet( Arrays.asList( allowed)), true);
    }

    public static ClassLoader createFilteredContext( String[] allowed) {
        return createFiltered( allowed, Thread.currentThread().getContextClassLoader());
    }

    public static ClassLoader createFiltered( String[] allowed, ClassLoader parent) {
        return new FilteringClassLoader( parent, new HashSet( Arrays.asList( allowed)), false);
    }

    /**
     * The given set is stored by reference, not copied, so later changes to it change what the
     * loader lets through.
     */
    public static ClassLoader createFilteredSet( Set allowed, ClassLoader parent) {
        return new FilteringClassLoader( parent, allowed, false);
    }

    private FilteringClassLoader( ClassLoader parent, Set names, boolean inverted) {
        super( parent);
        this.names = names;
        this.inverted = inverted;
    }

    @Override
    public Class loadClass( String name) throws ClassNotFoundException {
        AppLog.log( "prohibiting class lookup [" + name + "]");
        throw new ClassNotFoundException();
    }

    @Override
    public InputStream getResourceAsStream( String name) {
        boolean invert = Language2.reversed;
        boolean allowed = inverted;
        // Worked case with inverted false: a name in the set gives false == true, which is false,
        // so it is hidden and logged; a name not in the set gives false == false, which is true.
        // When Language2.reversed is set, this check is skipped and allowed is just inverted.
        if (!invert)
            allowed = allowed == names.contains( name);
        if (!invert && !allowed) {
            AppLog.log( "prohibiting resource lookup [" + name + "]");
        }

        // Refused names get null without asking the parent; logging happens only on the
        // non-reversed path.
        InputStream stream = allowed ? super.getResourceAsStream( name) : null;
        if (invert)
            AppFlags.switchFlag = !AppFlags.switchFlag;
        return stream;
    }
}
