package talrenex;

import jfix.Product;

/** The label a highlighted row shows in its time cell for its product. */
public class ProductLabelFormatter {
    /** The code the key names; with the rule asked for, the product's market rule after it. */
    public static String format(Product product, ExecKey key, boolean withRule) {
        String label = key.getName() == null ? "" : key.getName();
        if (withRule && product.getMarketRule() != null) {
            label += " " + product.getMarketRule();
        }
        return label;
    }
}
