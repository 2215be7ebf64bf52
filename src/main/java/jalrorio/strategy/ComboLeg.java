package jalrorio.strategy;

import jsecdef.SecDef;

/**
 * A combination built from legs: the legs' definitions, the ratio of each leg (negative for a
 * sold leg) and how the ratios were set (1 fixed, 2 calculated).
 */
public class ComboLeg extends SecDef {
    private final SecDef[] legs;
    private final double[] legRatios;
    private int ratioMode;

    public ComboLeg(SecDef[] legs) {
        this.legs = legs;
        this.legRatios = new double[legs.length];
    }

    public SecDef[] getLegs() {
        return legs;
    }

    public double[] getLegRatios() {
        return legRatios;
    }

    public void setRatioMode(int ratioMode) {
        this.ratioMode = ratioMode;
    }
}
