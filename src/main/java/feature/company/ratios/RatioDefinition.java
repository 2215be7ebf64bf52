package feature.company.ratios;

public class RatioDefinition {
}
