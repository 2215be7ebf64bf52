package feature.company.events.data;

public class CompanyEvent2 {
}
