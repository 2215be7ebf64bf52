package trader.order.entry;

//Order entry section that can also be validated
public interface ExtendedOrderHandler
	extends OrderStateHandler
{
	/**
	 * Unlike submit, a failed validation can only be reported with ValidationException.
	 */
	public void validateEntry()
		throws trader.common.ValidationException;
}
