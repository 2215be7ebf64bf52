package feature.search.local;

public class ResultSink {
}
