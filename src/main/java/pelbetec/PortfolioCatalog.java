package pelbetec;

public interface PortfolioCatalog {
}
