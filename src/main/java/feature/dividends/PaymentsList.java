package feature.dividends;

import java.util.ArrayList;
import java.util.List;

import jxmlable.FlexibleListOfXmlables;

/**
 * The payments of a schedule, kept as a list that can be saved with the settings.
 */
public class PaymentsList extends ArrayList implements FlexibleListOfXmlables
{
    private static final long serialVersionUID = 1L;

    public PaymentsList(Object owner)
    {
    }

    /** A list holding the given payments, or an empty one for null. */
    public PaymentsList(List payments, Object owner)
    {
        if (payments != null)
            addAll(payments);
    }
}
