package feature.search.local.loader;

import jclient.AppContext;

public abstract class LoaderBase {
    public static boolean skipFlag;

    /** The number that tells this loader's results from the other loaders'. */
    public abstract double getLoaderId();

    /** The session whose settings are searched. */
    protected AppContext getContext() {
        return AppContext.getInstance();
    }
}
