/*
 * Names the two kinds of table that each keep their own average-price precision.
 */
package feature.configure.data_holders.avgprice;

public class AveragePriceFormater {
    public static enum TYPE {
        GENERIC, BLOTTER
    }
}
