package feature.company.issuer;

public interface IssuerListener {
}
