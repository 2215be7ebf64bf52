package feature.company.fundamentals;

public class FundamentalsQueryRequest {
}
