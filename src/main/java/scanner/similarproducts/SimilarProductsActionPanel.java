package scanner.similarproducts;

/**
 * The toolbar of the similar-products page; its actions forward to the page's handler.
 */
public class SimilarProductsActionPanel
{
	/** What the toolbar's actions ask the page to do. */
	public interface Handler
	{
		void onAdd();
		void onCopy();
		void onDefaults();
		void onDelete();
		void onEdit();
		void onRename();
	}

	private final Handler handler;

	public SimilarProductsActionPanel(Handler handler)
	{
		this.handler = handler;
	}

	static Handler getHandler(SimilarProductsActionPanel pnl)
	{
		return pnl.handler;
	}
}
