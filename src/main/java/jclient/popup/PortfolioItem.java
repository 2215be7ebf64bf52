package jclient.popup;

public class PortfolioItem {
}
