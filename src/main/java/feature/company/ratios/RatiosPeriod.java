package feature.company.ratios;

public class RatiosPeriod {
}
