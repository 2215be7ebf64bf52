package ia.var;

import java.util.Map;

/**
 * Value-at-risk data of contracts: the series of values by conid, and the correlation of two
 * contracts' series.
 */
public class VarCalculator {
    private final Map confidences;

    /**
     * @param confidences the series (Double[]) by conid (Integer)
     */
    public VarCalculator(Map confidences) {
        this.confidences = confidences;
    }

    /**
     * The series of the contract, or null when none is loaded.
     */
    public Double[] getConfidence(int conid) {
        return (Double[]) confidences.get(Integer.valueOf(conid));
    }

    /**
     * The Pearson correlation of the two contracts' series over the values both have; NaN when a
     * series is missing, shorter than two values, or constant.
     */
    public double getCorrelation(int conid1, int conid2) {
        Double[] a = getConfidence(conid1);
        Double[] b = getConfidence(conid2);
        if (a == null || b == null) {
            return Double.NaN;
        }
        int n = Math.min(a.length, b.length);
        if (n < 2) {
            return Double.NaN;
        }
        double sa = 0, sb = 0;
        for (int i = 0; i < n; i++) {
            sa += a[i].doubleValue();
            sb += b[i].doubleValue();
        }
        double ma = sa / n, mb = sb / n;
        double cov = 0, va = 0, vb = 0;
        for (int i = 0; i < n; i++) {
            double da = a[i].doubleValue() - ma;
            double db = b[i].doubleValue() - mb;
            cov += da * db;
            va += da * da;
            vb += db * db;
        }
        if (va == 0 || vb == 0) {
            return Double.NaN;
        }
        return cov / Math.sqrt(va * vb);
    }
}
