/*
 * Runs in the background to prefetch the package of the given class, including subpackages, and
 * logs a ClassNotFoundException instead of rethrowing it.
 */
package jutils.prefetch;

import jutils.StringUtils;

class PackagePrefetchTask implements Runnable {

    final Class targetClass;

    PackagePrefetchTask(Class clazz) {
        targetClass = clazz;
    }

    public void run() {
        try {
            Prefetcher.prefetchPackage(targetClass.getPackage().getName(), true);
        } catch (ClassNotFoundException ex) {
            StringUtils.logException(ex);
        }
    }
}
