package com.ib.jolt.util;

import com.ib.jolt.ref.price.PriceDistributionIf;
import com.ib.jolt.ref.price.PriceNotifierIf;

/**
 * What the price PDF tool asks of the program: to define a price distribution, and to be told of
 * underlying prices and of model hierarchy changes.
 */
public interface PdfControlIf {
    public static interface HierarchyNotifierIf {
        void onModelHierarchyChanged(String url);
    }

    void definePricePdf(PriceDistributionIf pdf);

    void requestUndPrice(PriceNotifierIf notifier);

    void requestModelHierarchy(HierarchyNotifierIf notifier);

    void removeModelHierarchySubscription(HierarchyNotifierIf notifier);

    void removeUndPriceSubscription(PriceNotifierIf notifier);
}
