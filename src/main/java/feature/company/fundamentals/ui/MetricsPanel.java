package feature.company.fundamentals.ui;

import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.logic.FundamentalsModel;
import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;

import jclient.AppContext;

import ji18n.Language;

/**
 * The metrics panel of the fundamentals window: the rows of a model's items, which a user's click
 * hands to the model's item handler (the order action), a filter mode that the toggle button flips
 * with a size animation, and an updater that reads the rows again when a feature changes.
 */
public class MetricsPanel extends JPanel
{
	final FundamentalsContext context;
	final FundamentalsModel model;
	/** The rows' action: hands the clicked item to the model's item handler. */
	final OrderAction orderAction;
	private boolean filterMode;
	SizeAnimator animator;
	boolean collapsing;
	boolean animating;
	/** What reads the rows again; none for a panel without a context. */
	private final FundamentalsModel updater;
	private JToggleButton toggle;
	private Runnable featureHandle;

	MetricsPanel(FundamentalsContext context, FundamentalsModel model)
	{
		this.context = context;
		this.model = model;
		this.updater = context != null ? model : null;
		this.orderAction = new OrderAction(this, "apply");
		addComponentListener(new ResizeHandler(this));
		if (updater != null)
		{
			featureHandle = AppContext.getInstance().getFeatures().getRegistry().addListener(new FeatureListener() {
				public void featureChanged(FeatureChangeEvent event)
				{
					SwingUtilities.invokeLater(new ReloadTask(MetricsPanel.this));
				}
			});
		}
	}

	/** Lays the rows out again for the panel's current size. */
	public void updateLayout()
	{
		invalidate();
		doLayout();
	}

	/** The button that flips the filter mode; made once. */
	JToggleButton getToggle()
	{
		if (toggle == null)
		{
			toggle = new JToggleButton(new ToggleFilterAction(this, Language.get("Filter"), null, true));
		}
		return toggle;
	}

	/** Stops following the features. */
	public void release()
	{
		if (featureHandle != null)
		{
			featureHandle.run();
			featureHandle = null;
		}
	}

	static FundamentalsModel getModel(MetricsPanel panel)
	{
		return panel.model;
	}

	static FundamentalsContext getContext(MetricsPanel panel)
	{
		return panel.context;
	}

	static FundamentalsModel getUpdater(MetricsPanel panel)
	{
		return panel.updater;
	}

	static boolean isFilterMode(MetricsPanel panel)
	{
		return panel.filterMode;
	}

	static void setFilterMode(MetricsPanel panel, boolean filterMode)
	{
		panel.filterMode = filterMode;
	}

	/**
	 * The toggle shows pressed while the filter mode is pressedMode (the action's flag); an animation
	 * of the rows starts with it (collapsing them to the selected one when the filter is on).
	 */
	static void updateToggle(MetricsPanel panel, boolean pressedMode)
	{
		panel.getToggle().setSelected(panel.filterMode == pressedMode);
		if (panel.animator != null)
		{
			panel.animating = true;
			panel.collapsing = panel.filterMode;
		}
		SwingUtilities.invokeLater(new RepaintTask(panel));
	}

	static SizeAnimator getAnimator(MetricsPanel panel)
	{
		return panel.animator;
	}
}
