/*
 * Loads classes from the given URLs under the given parent and adds AllPermission to the
 * permissions the base loader computes for each code source.
 */
package app.portfolio;

import java.net.URL;
import java.net.URLClassLoader;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.PermissionCollection;

/**
 * Class loader that grants full permissions to the code it loads.
 */
class PermissionClassLoader extends URLClassLoader {

	public PermissionClassLoader(URL[] urls, ClassLoader parent) {
		super (urls, parent);
	}
    
    /**
     * The base collection is extended rather than replaced, so whatever URLClassLoader grants is
     * kept alongside AllPermission.
     */
    protected PermissionCollection getPermissions(CodeSource codesource) {
        PermissionCollection origPermCol = super.getPermissions (codesource);
        origPermCol.add(new AllPermission ());
       return origPermCol; 
    }
}
