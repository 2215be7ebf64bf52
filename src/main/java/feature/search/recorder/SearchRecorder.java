package feature.search.recorder;

/**
 * Records the texts of the configuration tree for the settings search. While it is loading, the
 * tree's nodes are walked for their texts rather than shown.
 */
public class SearchRecorder {
    private static final SearchRecorder INSTANCE = new SearchRecorder();

    private volatile boolean loading;

    public static SearchRecorder getInstance() {
        return INSTANCE;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isRecording() {
        return loading;
    }
}
