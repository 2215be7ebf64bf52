package feature.company;

import java.util.List;

import jutils.StringUtils;

/**
 * One request of company data for a list of companies; running it sends it. No file shows the
 * message that asks the server for company data, so the request stops at a log line.
 */
public class DataRequest {
    private final List companies;

    DataRequest(List companies, CompanyDataCallback callback) {
        this.companies = companies;
    }

    public void run() {
        StringUtils.logWarning("company data for " + companies + ": no request form is known, nothing is sent");
    }
}
