package jibtypes;

import java.util.ArrayList;

/** The order types an order may take. */
public class OrderTypeList extends ArrayList<OrderType> {
    private static final long serialVersionUID = 1L;
}
