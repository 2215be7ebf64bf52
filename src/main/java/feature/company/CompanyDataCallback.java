package feature.company;

public interface CompanyDataCallback {
}
