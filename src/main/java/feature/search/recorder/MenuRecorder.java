package feature.search.recorder;

public class MenuRecorder {
}
