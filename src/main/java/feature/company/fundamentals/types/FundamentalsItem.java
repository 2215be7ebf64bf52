package feature.company.fundamentals.types;

public class FundamentalsItem extends SectionFeature {
}
