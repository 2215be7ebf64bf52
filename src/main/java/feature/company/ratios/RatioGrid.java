package feature.company.ratios;

public class RatioGrid {
}
