package feature.timerange;

public class LoadRequest implements ComboRequest {
}
