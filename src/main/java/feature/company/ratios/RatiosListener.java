package feature.company.ratios;

public interface RatiosListener {
}
