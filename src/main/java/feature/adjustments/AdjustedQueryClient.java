package feature.adjustments;

public class AdjustedQueryClient {
}
