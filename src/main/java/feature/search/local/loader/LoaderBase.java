package feature.search.local.loader;

public abstract class LoaderBase {
    public static boolean skipFlag;

    /** The number that tells this loader's results from the other loaders'. */
    public abstract double getLoaderId();
}
