package feature.configure.order;

import java.util.ArrayList;
import java.util.List;

import jfix.OrderType;

import jibtypes.OrderTypeValue;

/**
 * The order types that the order settings offer for a security type: each type of
 * OrderTypeValue but NONE, and none for a security type that can't be traded.
 */
public class OrderTypeCatalog {
    public List typesFor( String secType ) {
        List types = new ArrayList();
        OrderType type = OrderType.parse( secType );
        if (type != null && !type.isTradable())
            return types;
        for (int i = 0; i < OrderTypeValue.SECONDARY_TYPES.length; i++)
            types.add( OrderTypeValue.SECONDARY_TYPES[i] );
        return types;
    }
}
