package feature.company.issuer;

public class IssuerValidator {
}
