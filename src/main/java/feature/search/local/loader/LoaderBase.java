package feature.search.local.loader;

public class LoaderBase {
    public static boolean skipFlag;
}
