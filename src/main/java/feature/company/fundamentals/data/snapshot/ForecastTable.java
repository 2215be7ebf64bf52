package feature.company.fundamentals.data.snapshot;

public interface ForecastTable {
}
