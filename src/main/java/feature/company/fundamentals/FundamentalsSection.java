package feature.company.fundamentals;

public class FundamentalsSection {
}
