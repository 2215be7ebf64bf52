package feature.company.issuer;

public class IssuerSupport {
}
