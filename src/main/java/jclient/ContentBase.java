package jclient;

import belvalio.AbstractContent;
import portfolio.PortfolioHost;

public class ContentBase {
    public ContentBase(PortfolioHost parent, CustomTable ct, AbstractContent settings) {
    }
}
