package jclient;

public class PortfolioValues {
}
