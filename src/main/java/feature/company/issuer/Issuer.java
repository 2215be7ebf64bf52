package feature.company.issuer;

public class Issuer {
}
