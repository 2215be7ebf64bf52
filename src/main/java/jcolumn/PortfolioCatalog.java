package jcolumn;

public interface PortfolioCatalog {
}
