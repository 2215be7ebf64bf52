package feature.adjustments;

public class AdjustmentsRequest {
}
