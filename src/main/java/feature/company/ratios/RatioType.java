package feature.company.ratios;

public class RatioType {
}
