package feature.company.fundamentals;

public class FundamentalsRecord {
}
