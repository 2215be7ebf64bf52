package feature.company;

/** The session's company data: the service its windows request company data through. */
public class CompanyModule {
    private final CompanyDataService dataService = new CompanyDataService();

    public CompanyDataService getDataService() {
        return dataService;
    }
}
