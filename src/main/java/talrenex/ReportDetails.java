package talrenex;

import java.util.ArrayList;
import java.util.List;

/**
 * The position breakdown of an account or group: one item a line, each a name and a quantity,
 * with the long, short and total quantities summed from them.
 */
public class ReportDetails {
    private final String name;
    private final List items = new ArrayList();

    public ReportDetails(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List getItems() {
        return items;
    }

    public int size() {
        return items.size();
    }

    public String getName(int index) {
        return ((ReportDetailItem) items.get(index)).getName();
    }

    public double getValue(int index) {
        return ((ReportDetailItem) items.get(index)).getValue();
    }

    /** The sum of the positive quantities. */
    public double getLongQuantity() {
        double sum = 0;
        for (int i = 0; i < items.size(); i++) {
            double v = getValue(i);
            if (v > 0 && v != Double.MAX_VALUE) sum += v;
        }
        return sum;
    }

    /** The sum of the negative quantities. */
    public double getShortQuantity() {
        double sum = 0;
        for (int i = 0; i < items.size(); i++) {
            double v = getValue(i);
            if (v < 0) sum += v;
        }
        return sum;
    }

    public double getTotalQuantity() {
        return getLongQuantity() + getShortQuantity();
    }
}
