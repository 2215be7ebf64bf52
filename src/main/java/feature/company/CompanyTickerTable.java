package feature.company;

public interface CompanyTickerTable {
}
