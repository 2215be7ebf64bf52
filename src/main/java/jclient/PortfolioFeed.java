package jclient;

public class PortfolioFeed {
}
