package feature.company;

import java.util.List;

import veldaren.TableHelper;

/** Makes the company data requests of the session; the caller runs them. */
public class CompanyDataService {
    public DataRequest requestData(List companies, CompanyDataCallback callback, TableHelper helper) {
        return new DataRequest(companies, callback);
    }
}
