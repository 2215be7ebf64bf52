package feature.company.issuer;

public class IssuerInfo {
}
