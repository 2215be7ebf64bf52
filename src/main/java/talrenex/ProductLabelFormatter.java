package talrenex;

public class ProductLabelFormatter {
}
