package trader.order.entry;

/** Visits the order dialog of an OrderDialogManager; it receives null when no dialog exists yet. */
public interface DialogVisitor
{
	void visit(OrderDialog dialog);
}
