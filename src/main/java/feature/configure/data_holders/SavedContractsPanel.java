/*
 * Editor panel for saved contracts: a titled list of fixed width on the left and, on the right, a
 * PortfolioFeed editor with New, Delete and Add buttons. Edits go into a private working copy,
 * editedContracts, and savedContracts changes only through applyChanges. resetEdits copies the
 * saved list back into the working copy and reloads the list model. The helper actions, listener
 * and model are given this panel and reach its parts through the static package accessors at the
 * bottom.
 */
package feature.configure.data_holders;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jsecdef.ContractValidator;

import trader.action.ButtonAction;
import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;
import trader.configuration.data.ArQuoteElements;

public class SavedContractsPanel extends JPanel {
    private static final int LIST_WIDTH = 150;
    private final ArQuoteElements savedContracts;
    private final ArQuoteElements editedContracts;
    /**
     * These initializers pass this to the helpers before the constructor body assigns
     * savedContracts and editedContracts, so the helpers must not read those lists while being
     * built.
     */
    private final ContractListModel model = new ContractListModel (this, null);
    private final JList list = new JList (model);
    private final ContractValidator contractValidator = new MenuItemAction (this);
    private final ButtonAction newAction = new NewContractAction (this, new DescriptionTag ("New"));
    private final ButtonAction deleteAction = new DeleteContractAction (this, new DescriptionTag ("Delete"));
    private final ButtonAction addAction = new AddContractAction (this, new DescriptionTag ("Add"));
    private final PortfolioFeed editor = new PortfolioFeed (this, contractValidator);

    public SavedContractsPanel (final ArQuoteElements savedContracts) {
        this.savedContracts = savedContracts;
        // The working copy starts empty; resetEdits fills it from savedContracts.
        editedContracts = new ArQuoteElements ();
        final JScrollPane listScroller = new JScrollPane (list);
        // Keeps the list 150 pixels wide in the horizontal box layout while letting it grow to any
        // height.
        listScroller.setPreferredSize (new Dimension (LIST_WIDTH, listScroller.getPreferredSize ().height));
        listScroller.setMaximumSize (new Dimension (LIST_WIDTH, Integer.MAX_VALUE));
        // Apply, Delete and Add start disabled while the list is still empty and nothing is
        // selected.
        editor.getApplyButton ().setEnabled (false);
        deleteAction.setEnabled (false);
        addAction.setEnabled (false);
        list.addListSelectionListener (new ContractSelectionListener (this));
        final JPanel buttonPanel = new JPanel ();
        buttonPanel.setLayout (new BoxLayout (buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.add (newAction.getButton ());
        buttonPanel.add (SwingUtils.createSpacer ());
        buttonPanel.add (deleteAction.getButton ());
        buttonPanel.add (SwingUtils.createSpacer ());
        buttonPanel.add (addAction.getButton ());
        buttonPanel.add (SwingUtils.createSpacer ());
        buttonPanel.add (Box.createHorizontalGlue ());
        final JPanel viewPanel = new JPanel ();
        viewPanel.setLayout (new BoxLayout (viewPanel, BoxLayout.PAGE_AXIS));
        viewPanel.add (editor);
        viewPanel.add (SwingUtils.createSpacer ());
        viewPanel.add (buttonPanel);
        viewPanel.add (Box.createVerticalGlue ());
        setLayout (new BoxLayout (this, BoxLayout.LINE_AXIS));
        add (listScroller);
        listScroller.setBorder (SwingUtils.createTitledBorder ("Saved_Contracts"));
        add (SwingUtils.createSpacer ());
        viewPanel.setBorder (SwingUtils.createTitledBorder ("Selected_Contract"));
        add (viewPanel);
    }

    public void applyChanges () {
        // Replaces the saved contents wholesale, so deletions made in the working copy carry over
        // as well.
        savedContracts.clear ();
        savedContracts.addAll (editedContracts);
    }

    public void resetEdits () {
        // Throws away unapplied edits; model.reload makes the list show the restored copy.
        editedContracts.clear ();
        editedContracts.addAll (savedContracts);
        model.reload ();
    }

    /**
     * Package accessors for the helper classes that are built with this panel.
     */
    static PortfolioFeed getEditor (final SavedContractsPanel panel) {
        return panel.editor;
    }

    static ButtonAction getAddAction (final SavedContractsPanel panel) {
        return panel.addAction;
    }

    static ArQuoteElements getEditedContracts (final SavedContractsPanel panel) {
        return panel.editedContracts;
    }

    static JList getList (final SavedContractsPanel panel) {
        return panel.list;
    }

    static ContractListModel getModel (final SavedContractsPanel panel) {
        return panel.model;
    }

    static ButtonAction getDeleteAction (final SavedContractsPanel panel) {
        return panel.deleteAction;
    }

}
