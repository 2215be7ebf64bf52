package optionmodel;

import com.ib.nia.service.ContractDataSubscriber;
import com.ib.nia.service.NiaService;

/**
 * Subscriptions to the model data of contracts, served by the pricing service.
 */
public class DataSubscriptions
{
    public static void subscribe(ContractDataSubscriber subscriber)
    {
        NiaService.getInstance().subscribe(subscriber);
    }

    public static void unsubscribe(ContractDataSubscriber subscriber)
    {
        NiaService.getInstance().unsubscribe(subscriber);
    }
}
