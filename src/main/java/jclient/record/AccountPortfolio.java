package jclient.record;

public class AccountPortfolio {
}
