package feature.rss;

public class AccountPortfolio {
}
