package feature.company.fundamentals.types;

public class FundamentalsConfig {
}
