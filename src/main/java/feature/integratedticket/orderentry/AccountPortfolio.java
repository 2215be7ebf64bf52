package feature.integratedticket.orderentry;

public class AccountPortfolio {
}
