package feature.company;

public class CompanyEventColumn {
}
