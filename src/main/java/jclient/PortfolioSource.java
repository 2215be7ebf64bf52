package jclient;

public interface PortfolioSource {
}
