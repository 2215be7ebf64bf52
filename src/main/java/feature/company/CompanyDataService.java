package feature.company;

public class CompanyDataService {
}
