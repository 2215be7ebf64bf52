/*
 * Shows one account's long, short and total position quantities, plus a positions table, for an
 * account group picked in a combo box, inside a window managed by the group framework. The
 * constructor builds the layout, then loadGroup refills the combo from the group service,
 * reselects the requested name, reads positions from the app's position cache and sets the title.
 * A group event for a different account swaps accountId and titlePrefix and reloads with the
 * current selection. Other classes reach the private refresh and reload steps through the static
 * refreshPositionsOf and reloadGroupOf helpers.
 */
package jclient;

import jalrotor.def.AccountSpec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import feature.configure.AccountFilter;
import feature.group.GroupEvent;
import feature.group.GroupListener;
import feature.group.GroupManager;
import feature.group.GroupWindow;

import jfa.groups.Group;

import ji18n.Language;

import talrenex.ReportDetails;

import trader.common.IconRegistry;
import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagButton;
import trader.common.tag.TagConstants;
import trader.common.ui.FormPanel;
import trader.order.confirm.DecoratedCell;

public class AccountSharesWindow extends GroupWindow implements GroupListener {

    public static final String TITLE = "Account Shares Window";
    /**
     * Shared counter: each constructor passes its current value as the window's id string and then
     * increments it, so the first window gets "0".
     */
    private static volatile int instanceCount = 0;

    /**
     * Volatile because onGroupChanged may replace this and titlePrefix; refreshPositions and
     * updateTitle read them afresh each time they run.
     */
    private volatile int accountId;
    private volatile String titlePrefix;
    private final JComboBox groupSelector = new JComboBox();
    private final DecoratedCell longLabel = new DecoratedCell(10);
    private final DecoratedCell shortLabel = new DecoratedCell(10);
    private final DecoratedCell totalLabel = new DecoratedCell(10);
    private final TagButton refreshTag = new TagButton(TagConstants.REFRESH);
    private final TagButton closeTag = new TagButton(TagConstants.CLOSE);
    private final ValueTableModel positionsModel = new ValueTableModel(null);

    private static AppContext app() {
        return AppContext.getInstance();
    }

    public AccountSharesWindow(final JFrame parent,
                               final int accountId,
                               final String groupName,
                               final String titlePrefix) {
        super(app(), TITLE, String.valueOf(instanceCount++), IconRegistry.SHARES_ICON);
        this.accountId = accountId;
        this.titlePrefix = titlePrefix;

        setup(groupName);
        // Registered only after setup, so no group event reaches onGroupChanged before the combo
        // and table model are filled.
        GroupManager.getInstance().addListener(this);
        // pack takes the preferred sizes set in buildLayout, such as the 250 by 300 positions
        // scroll pane, before the window is centred on parent.
        pack();
        setLocationRelativeTo(parent);
    }

    @Override
    public DescriptionTag getTag() {
        return TagConstants.ACCOUNT_SHARES;
    }

    private void setup(final String groupName) {
        bindListeners();
        buildLayout();
        loadGroup(groupName);
    }

    private void updateTitle() {
        setTitle(titlePrefix + " " + Language.a("Account_Positions"));
    }

    private void bindListeners() {
        // The prototype value fixes the combo's width from this sample text instead of measuring
        // every group name.
        groupSelector.setPrototypeDisplayValue("Some Account Group");
        groupSelector.addActionListener(new GroupComboListener(this));
        refreshTag.addActionListener(new CloseListener(this));
        closeTag.addActionListener(new HoverHandler(this));
    }

    /**
     * Passes the name currently shown; populateGroups then replaces the model, and selectGroup
     * restores that name if the group still exists.
     */
    private void reloadGroup() {
        loadGroup((String) groupSelector.getSelectedItem());
    }

    private void buildLayout() {
        final JPanel contentPane = (JPanel) getContentPane();
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.PAGE_AXIS));
        final FormPanel groupPanel = new FormPanel();
        groupPanel.addRow(TagConstants.ACCOUNT_GROUP, groupSelector);
        final FormPanel pnlTotal = new FormPanel();
        pnlTotal.setBorder(SwingUtils.createTitledBorder("Summary"));
        pnlTotal.addRow(Language.a("Long"), longLabel);
        pnlTotal.addRow(Language.a("Short"), shortLabel);
        pnlTotal.addRow(TagConstants.TOTAL, totalLabel);
        final JPanel positionsPanel = new JPanel(new BorderLayout(5, 5));
        positionsPanel.setBorder(SwingUtils.createTitledBorder("Positions"));
        final JTable positionsTable = new JTable(positionsModel);
        final JScrollPane positionsScrollPane = new JScrollPane(positionsTable);
        positionsScrollPane.setPreferredSize(new Dimension(250, 300));
        positionsPanel.add(positionsScrollPane, BorderLayout.CENTER);
        final JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        final JPanel buttons = new JPanel(new GridLayout(1, 0, 5, 5));
        buttonsPanel.add(buttons);
        buttons.add(closeTag);
        buttons.add(refreshTag);
        contentPane.add(SwingUtils.createSpacer());
        contentPane.add(groupPanel);
        contentPane.add(SwingUtils.createSpacer());
        contentPane.add(pnlTotal);
        contentPane.add(SwingUtils.createSpacer());
        contentPane.add(wrapPanel(positionsPanel));
        contentPane.add(SwingUtils.createSpacer());
        contentPane.add(buttonsPanel);
        contentPane.add(SwingUtils.createSpacer());
    }

    /**
     * Puts the panel in the centre of a BorderLayout with 5-pixel gaps and an empty panel on its
     * east side.
     */
    private JPanel wrapPanel(final JPanel panel) {
        final JPanel wrapper = new JPanel(new BorderLayout(5, 5));
        wrapper.add(panel, BorderLayout.CENTER);
        wrapper.add(new JPanel(), BorderLayout.EAST);
        return wrapper;
    }

    /**
     * Order matters: the combo must be filled and a group selected before refreshPositions reads
     * the selection, and the title picks up a titlePrefix that onGroupChanged may have replaced.
     */
    private void loadGroup(final String groupName) {
        populateGroups();
        selectGroup(groupName);
        refreshPositions();
        updateTitle();
    }

    /**
     * A null or unknown name keeps the selection the new DefaultComboBoxModel made, its first
     * entry, which is the All filter. A deleted group's name therefore falls back to All.
     */
    private void selectGroup(final String groupName) {
        if (groupName == null) {
            return;
        } else {
            for (int i = 0, n = groupSelector.getItemCount(); i < n; i++) {
                if (groupName.equals(groupSelector.getItemAt(i))) {
                    groupSelector.setSelectedIndex(i);
                    return;
                }
            }
            ;
        }
        ;
    }

    /**
     * With nothing selected, the labels and table keep their old values.
     */
    private void refreshPositions() {
        String groupName = (String) groupSelector.getSelectedItem();
        if (groupName == null) {
            return;
        }
        ;
        // All stands for the account settings' default group if one is set; otherwise the spec
        // stays null and every cached position is used.
        final boolean allGroup = groupName.equals(AccountFilter.ALL.toString());
        final AccountSpec accountSpec;
        if (allGroup) {
            final String systemGroup = app().getAccountSettings().getDefaultGroupName();
            if (systemGroup == null) {
                accountSpec = null;
            } else {
                groupName = systemGroup;
                accountSpec = new AccountSpec(systemGroup);
            }
            ;
        } else {
            accountSpec = new AccountSpec(groupName);
        }
        ;
        // Either way the positions are narrowed to this window's accountId before its details are
        // taken.
        final ReportDetails details = (accountSpec == null
                ? app().getPositionCache().getAllPositions()
                : app().getPositionCache().getPositions(accountSpec)).forAccount(accountId).getDetails();
        // With no details for the account, the labels show the NONE text and the table gets an
        // empty ReportDetails named after the group, which clears the old rows.
        if (details == null) {
            longLabel.setText(TagConstants.NONE.getText());
            shortLabel.setText(TagConstants.NONE.getText());
            totalLabel.setText(TagConstants.NONE.getText());
            positionsModel.setDetails(new ReportDetails(groupName));
            positionsModel.refresh();
            return;
        } else {
            // The casts to int drop any fraction: 12.7 shows as 12 and -3.5 as -3.
            longLabel.setText(((int) details.getLongQuantity()) + "");
            shortLabel.setText(((int) details.getShortQuantity()) + "");
            totalLabel.setText(((int) details.getTotalQuantity()) + "");
        }
        ;
        positionsModel.setDetails(details);
        positionsModel.refresh();
    }

    private void populateGroups() {
        // All is listed first, then each group's toString in the service's order. The group list
        // is copied before it is iterated.
        final List names = new ArrayList();
        names.add(AccountFilter.ALL.toString());
        for (Iterator i = new ArrayList(app().getGroupService().getGroupList().getGroups()).iterator(); i.hasNext(); ) {
            final Group group = (Group) i.next();
            names.add(group.toString());
        }
        ;
        final DefaultComboBoxModel model = new DefaultComboBoxModel(names.toArray());
        groupSelector.setModel(model);
    }

    /**
     * Ignores events for the account already shown. Otherwise it switches account and title prefix
     * and reloads with the current group selection.
     */
    public void onGroupChanged(final GroupEvent e_) {
        if (accountId == e_.getAccount().getId()) {
            return;
        } else {
            accountId = e_.getAccount().getId();
            titlePrefix = e_.getAccount().getDisplayName();
        }
        ;
        reloadGroup();
    }

    public Window asWindow() {
        return this;
    }

    public boolean isSelectable() {
        return false;
    }

    /**
     * Static hooks that let other classes in the package run the private refresh and reload steps.
     */
    static void refreshPositionsOf(final AccountSharesWindow window) {
        window.refreshPositions();
    }

    static void reloadGroupOf(final AccountSharesWindow window) {
        window.reloadGroup();
    }
}
