package feature.company.ratios;

public class RatioUtils {
}
