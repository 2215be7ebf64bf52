package feature.search.local;

public class WeightedProgress {
}
