package feature.company;

public class CompanyAlertStatusTask {
}
