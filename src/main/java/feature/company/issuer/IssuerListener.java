package feature.company.issuer;

/** Told when the issuer of a company changes. */
public interface IssuerListener {
    void onIssuerChanged(Issuer issuer);
}
