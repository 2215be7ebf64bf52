package feature.timerange;

public class LoadRequest {
}
