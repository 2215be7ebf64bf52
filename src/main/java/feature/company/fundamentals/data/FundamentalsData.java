package feature.company.fundamentals.data;

public class FundamentalsData {
}
