package feature.company;

public interface CompanyCallback {
}
