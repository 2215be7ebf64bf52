package feature.timerange;

public class FallbackRequest {
}
