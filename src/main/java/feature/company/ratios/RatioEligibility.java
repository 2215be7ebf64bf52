package feature.company.ratios;

public class RatioEligibility {
}
