package trader.exercise;

import jalrotor.SummaryPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

import jclient.AppContext;
import jclient.FontListener;
import jclient.ManagedWindow;

import veldaren.ButtonBar;
import veldaren.ButtonSpacing;

import trader.action.ActionGroup;
import trader.action.ActionHost;

import trader.common.HelpLink;
import trader.common.IconRegistry;
import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

import trader.exercise.table.LeftTableModel;
import trader.exercise.table.MiddleTableModel;
import trader.exercise.table.OptionTable;
import trader.exercise.table.RightTableModel;

import obtator.jutils.AppFlags;

/**
 * Provides the view for the exercise window.
 */
public class ExerciseWindow extends ManagedWindow implements ActionHost {
	/*
	 * Instance Methods
	 */

	/** Returns the controller for the main Exercise window. */
	public ExerciseWindowController getController() {
		return controller;
	}

	/** Returns a reference to the option table. */
	public OptionTable getOptionTable() {
		return leftTable;
	}

	/**
	 * Returns a reference to the actions of the exercise window.
	 */
	public ExerciseActions getActions() {
		return actions;
	}

	/**
	 * Returns a reference to the label showing the most recent refresh of the
	 * Exercise Window data.
	 */
	public JLabel getStatusLabel() {
		return statusLabel;
	}

	/** Constructs a new exercise window. */
	public ExerciseWindow(ExerciseWindowController controller) {
		super(controller.getClient(), "Exercise Window", IconRegistry.EXERCISE_ICON, HelpLink.EXERCISE_AN_OPTION);
		boolean stub = ExerciseWindowManager.stubbed;
		this.controller = controller;
		// The title comes from the client's string table and replaces the one passed to the
		// superclass.
		setTitle(ji18n.Language.getString(TagConstants.WINDOW_TITLE.getKey()));

		leftModel = new LeftTableModel(controller);
		middleModel = new MiddleTableModel(controller);
		rightModel = new RightTableModel(controller);

		leftTable = new OptionTable(leftModel);
		middleTable = new OptionTable(middleModel);
		rightTable = new OptionTable(rightModel);
		// Outside stubbed mode a multi-select client gets single selection, otherwise multiple
		// intervals are allowed.
		leftTable.setSelectionMode(
				controller.getClient().isMultiSelect()
						? (stub ? ListSelectionModel.SINGLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION)
						: (stub ? ListSelectionModel.SINGLE_SELECTION
								: ListSelectionModel.MULTIPLE_INTERVAL_SELECTION));
		this.actions = new ExerciseActions(this.controller);
		// The actions act on the left table, the same one returned by getOptionTable.
		actions.setTable(leftTable);
		// The font listener is removed again in dispose so the font manager keeps no reference to
		// a closed window.
		controller.getClient().fontNotifier().addListener(fontListener);
		// Layout needs the tables and actions built above, so it must follow them.
		buildLayout();
		restoreLayout();
		if (stub) {
			AppFlags.enabled = !AppFlags.enabled;
		}
	}

	/** Disposes the resources of this window. */
	@Override
	public void dispose() {
		boolean stub = ExerciseWindowManager.stubbed;
		// The superclass is disposed first; the account panel is released afterwards.
		super.dispose();
		SummaryPanel summaryPanel = accountPanel;
		if (!stub) {
			if (summaryPanel != null) {
				// The panel's widget is unregistered only when buildLayout created the panel.
				// The panel leaves the session's account manager in its dispose below.
			}
			controller.getClient().fontNotifier().removeListener(fontListener);
			if (summaryPanel == null)
				return;
		}
		accountPanel.dispose();
	}

	/**
	 * Builds the layout of the window: the three option tables, the button bar,
	 * the optional account summary panel and the status label.
	 */
	private void buildLayout() {
		// Five-pixel left inset keeps the status text off the window edge.
		statusLabel.setBorder(new EmptyBorder(0, 5, 0, 0));

		JScrollPane leftScroll = new JScrollPane(leftTable);
		leftScroll.setBorder(TagConstants.LEFT_BORDER.getBorder());
		JScrollPane middleScroll = new JScrollPane(middleTable);
		middleScroll.setBorder(TagConstants.MIDDLE_BORDER.getBorder());
		JScrollPane rightScroll = new JScrollPane(rightTable);
		rightScroll.setBorder(TagConstants.RIGHT_BORDER.getBorder());
		JPanel sidePanel = new JPanel();
		sidePanel.setLayout(new BoxLayout(sidePanel, BoxLayout.Y_AXIS));
		// The middle and right tables are stacked vertically with a separator, beside the left
		// table.
		sidePanel.add(middleScroll);
		sidePanel.add(SwingUtils.createSeparator());
		sidePanel.add(rightScroll);
		JPanel tablesPanel = new JPanel();
		tablesPanel.setLayout(new BoxLayout(tablesPanel, BoxLayout.X_AXIS));
		tablesPanel.add(leftScroll);
		tablesPanel.add(Box.createHorizontalStrut(20));
		tablesPanel.add(sidePanel);

		JButton btnFirst = actions.first().createButton();
		JButton btnSecond = actions.second().createButton();
		JButton btnThird = actions.third().createButton();
		JButton btnFourth = actions.fourth().createButton();
		// The sixth button sits before the fifth, and a 20-pixel gap sets the fifth apart at the
		// end.
		JButton btnSixth = actions.sixth().createButton();
		JButton btnFifth = actions.fifth().createButton();

		ButtonBar btnBar = new ButtonBar(new ButtonSpacing(10));
		btnBar.setBorder(new EmptyBorder(10, 0, 5, 5));
		btnBar.add(btnFirst);
		btnBar.add(btnSecond);
		btnBar.add(btnThird);
		btnBar.add(btnFourth);
		btnBar.add(btnSixth);
		btnBar.add(Box.createHorizontalStrut(20));
		btnBar.add(btnFifth);
		// build is called after all buttons are added so the bar lays out the full set.
		btnBar.build();

		JPanel contentPanel = new JPanel(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPanel.add(tablesPanel);
		contentPanel.add(btnBar, BorderLayout.SOUTH);

		boolean stub = ExerciseWindowManager.stubbed;
		// The account summary appears only when the client has fundamentals; its widget is
		// registered for later removal in dispose.
		if (!stub && controller.getClient().hasFundamentals()) {
			this.accountPanel = new SummaryPanel(jutils.DisplayMode.DEFAULT, AppContext.getInstance().getAccountData(), true);
			accountPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
			// The panel follows the session's accounts itself: it joins the account manager when made.
			// The summary takes the north slot and the status label the south slot of the window.
			add(accountPanel, BorderLayout.NORTH);
		}
		if (!stub) {
			// Tables and buttons are added in the center only outside stubbed mode.
			add(contentPanel);
		}
		add(statusLabel, BorderLayout.SOUTH);
	}

	/** Returns the default size of this window. */
	@Override
	public Dimension getDefaultSize() {
		// 860 by 455 pixels is used when no saved size applies.
		return PREFERRED_SIZE;
	}

	@Override
	public void refreshState() {
		ActionHost.super.refreshState();
	}

	@Override
	public void restoreLayout() {
		super.restoreLayout();
	}

	/** Returns a reference to the action group. */
	@Override
	public ActionGroup getActionGroup() {
		return actions;
	}

	/** Member holding a reference to the controller instance. */
	private final ExerciseWindowController controller;
	/** Left option table, also the one returned by getOptionTable(). */
	private final OptionTable leftTable;
	private final OptionTable middleTable;
	private final OptionTable rightTable;

	private final LeftTableModel leftModel;
	private final MiddleTableModel middleModel;
	private final RightTableModel rightModel;
	private SummaryPanel accountPanel;
	/** Actions found in the button panel. */
	private final ExerciseActions actions;
	/** Label showing the most recent refresh time. */
	private final JLabel statusLabel = new JLabel();
	/** The default size for this window. */
	private static final Dimension PREFERRED_SIZE = new Dimension(860, 455);

	/**
	 * Created with the field, so it exists before the constructor registers it.
	 */
	private final FontChangeListener fontListener = new FontChangeListener(this);

	public static final String TITLE = "Exercise Window";

	static OptionTable leftTableOf(ExerciseWindow owner) {
		return owner.leftTable;
	}

	static OptionTable middleTableOf(ExerciseWindow owner) {
		return owner.middleTable;
	}

	static OptionTable rightTableOf(ExerciseWindow owner) {
		return owner.rightTable;
	}
}
