package feature.company.issuer;

public class Issuer {

    /** True when there is no issuer info or it holds no data. */
    public static boolean isEmpty(IssuerInfo info) {
        return info == null || info.data == null;
    }
}
