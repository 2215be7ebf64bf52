package feature.search.recorder;

public class SearchRecorder {
}
