package trader.order.entry;

/** Told by a ContractSelector when it asks for definitions and when their content arrives. */
public interface ContractSelectorListener
{
	void onStockDefContentRequested();

	void onFutureDefContentRequested();

	void onStockDefContentUpdated();

	void onOptionDefContentUpdated();

	void onFutureDefContentUpdated();

	void onExpiryDatesUpdated();

	void onStrikesUpdated();
}
