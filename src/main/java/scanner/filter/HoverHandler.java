package scanner.filter;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

/**
 * The view of one filter on a filter panel: the components it adds to the panel's rows, the filter
 * it shows and its title.
 */
public class HoverHandler extends JPanel
{
	public HoverHandler(FocusHelper owner, Object title)
	{
		this.owner = owner;
		this.title = title;
		setOpaque(false);
		owner.addView(this);
	}


	/** The filter panel this view stands on. */
	public FocusHelper getPanel()
	{
		return owner;
	}


	/** The panel whose mode (OR or AND) the view shows. */
	protected FocusHelper getContext()
	{
		return owner;
	}


	/** Adds one of the view's components to the panel, at the place the constraints give. */
	protected void addComponent(Component component, GridBagConstraints constraints)
	{
		owner.add(component, constraints);
		components.add(component);
	}


	/** Lays the panel out again once the view has added its components. */
	protected void finishLayout()
	{
		owner.relayout();
	}


	void setFilter(AbstractFilter filter)
	{
		this.filter = filter;
	}


	/** Takes the view's components off the panel. */
	void removeComponents()
	{
		for (Iterator it = components.iterator(); it.hasNext();) {
			owner.remove((Component) it.next());
		}
		components.clear();
	}


	static FocusHelper getViewOf(HoverHandler handler)
	{
		return handler.owner;
	}


	static AbstractFilter getFilterOf(HoverHandler handler)
	{
		return handler.filter;
	}


	private final FocusHelper owner;
	private final Object title;
	private AbstractFilter filter;
	private final List components = new ArrayList();
}
