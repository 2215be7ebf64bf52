/*
 * A dialog in which the user types a symbol and picks a company. onTextFieldAction searches
 * through the selector menu while no contract is selected, and calls submit once one is. Search
 * results come in through SelectorCallback. applyResults then writes the first hit's symbol into
 * the field and requests its contract from the data manager, with dataListener as the receiver.
 * Each edit of the field goes through onSymbolChanged, which clears the selection and the name.
 * The OK button follows the market data permission for the selected contract, while onOk accepts
 * any non-null selection.
 */
package feature.company.fundamentals.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import feature.company.CompanyCallback;

import jclient.AppContext;
import jclient.Contract2;
import jclient.ContractSelectorMenu;
import jclient.selectmenu.ContractMenuFlavour;

import jsecdef.SearchCallback;
import jsecdef.SearchResult;
import jsecdef.SearchResults;

import jutils.BaseDialog;
import jutils.StringUtils;

import trader.common.SwingHelper;
import trader.common.data.DataListener;
import trader.common.document.TextFields;
import trader.common.tag.Tags;

/**
 * Lets the user pick a company by its symbol
 */
public class CompanySelectorDialog extends BaseDialog
{
    /**
     * The selector menu must exist before buildLayout, which turns its auto search on.
     * menuListener is already set here because field initializers run before the constructor body.
     */
    public CompanySelectorDialog(JDialog parent)
    {
        super(parent, null);
        selectorMenu = new ContractSelectorMenu(menuListener, ContractMenuFlavour.COMPANY_SELECTOR);
        buildLayout();
    }
    
    public CompanySelectorDialog(JFrame parent)
    {
        super(parent, true);
        selectorMenu = new ContractSelectorMenu(menuListener, ContractMenuFlavour.COMPANY_SELECTOR);
        buildLayout();
    }

    /**
     * Approval depends only on a contract being selected, not on the permission check that enables
     * the OK button.
     */
    @Override public boolean onOk()
    {
        return this.selectedContract != null;
    }

    @Override public void onCancel()
    {        
        dispose();
    }
    
    /**
     * Shows the dialog modally and returns its result.
     */
    public boolean showDialog()
    {
        // The approval flag is reset so an earlier result is not returned again. The OK state is
        // set before the dialog becomes visible.
        setApproved(false);
        pack();
        centerOnParent();
        updateOkEnabled();
        setVisible(true);
        return isApproved();
    }
    
    public Contract2 getSelectedContract()
    {
        return this.selectedContract;
    }

    private void applyResults(SearchResults results)
    {
        // Only the first result is used; an empty result set leaves the field and the selection as
        // they were.
        if (results.size() > 0)
        {
            SearchResult searchResult = (SearchResult)results.get(0);
 
            this.symbolField.setText(searchResult.getSymbol());
            // The request is tagged "Fundamentals" and answered through dataListener;
            // selectedContract is not set here.
            getClient().getDataManager().requestContract(searchResult.getContractId(),
                    searchResult.getExchange(), "Fundamentals",
                    this.dataListener);
        }
    }

    private void buildLayout()
    {
        // Auto search is switched on before any text can be typed.
        selectorMenu.setAutoSearch(true);
        setDialogTitle(getClient().formatTitle(Tags.COMPANY_SELECTOR.tag()));

        JPanel tickerPanel = SwingHelper.createBoxPanel(BoxLayout.LINE_AXIS);
        JLabel symbolLabel = new JLabel(Tags.SYMBOL.tag() + ":");
        tickerPanel.add(symbolLabel);
        tickerPanel.add(SwingHelper.createSpacer());
        tickerPanel.add(this.symbolField);

        JPanel namePanel = SwingHelper.createBoxPanel(BoxLayout.LINE_AXIS);
        JLabel nameCaption = new JLabel(
                Tags.COMPANY_NAME.tag() + ":");
        namePanel.add(nameCaption);
        namePanel.add(SwingHelper.createSpacer());
        namePanel.add(this.nameLabel);

        // The symbol label gets the company-name caption's preferred size, so the symbol field and
        // the name label start at the same x.
        symbolLabel.setMinimumSize(nameCaption.getPreferredSize());
        symbolLabel.setMaximumSize(nameCaption.getPreferredSize());
        symbolLabel.setPreferredSize(nameCaption.getPreferredSize());

        JPanel southMainPanel = SwingHelper.createBoxPanel(BoxLayout.PAGE_AXIS);
        southMainPanel.add(tickerPanel);
        southMainPanel.add(SwingHelper.createSpacer());
        southMainPanel.add(SwingHelper.wrap(namePanel,
                BorderLayout.WEST));
        // The empty border's insets are top 15, left 10, bottom 0, right 15 pixels.
        southMainPanel.setBorder(BorderFactory.createEmptyBorder(15, 10, 0, 15));

        getButtonPanel().setBorder(BorderFactory
                .createEmptyBorder(5, 10, 5, 10));
        setMainPanel(southMainPanel);

        this.symbolField.setRequestFocusEnabled(true);
        // The action listener handles Enter in the field, and the document listener handles every
        // edit of its text.
        this.symbolField.addActionListener(new RefreshListener(this));
        
        this.symbolField.getDocument().addDocumentListener(new DocumentUpdateListener(this));
    }

    private void onTextFieldAction()
    {
        // The text is trimmed and upper-cased, so " ibm " is searched as IBM. Blank text does
        // nothing at all.
        String searchVal = this.symbolField.getText().trim().toUpperCase();
        
        if (StringUtils.hasText(searchVal))
        {
            if (this.selectedContract == null)
            {
                this.selectorMenu.search(searchVal, this.symbolField);
            }
            else
            {
                submit();
            }
        }
    }

    private void onSymbolChanged()
    {
        // Any edit discards the previous choice. OK is then re-evaluated with a null contract.
        this.nameLabel.setText("");
        this.selectedContract = null;
        updateOkEnabled();
    }
    
    /**
     * Sets the OK button enabled status based on the selected contract
     */
    private void updateOkEnabled()
    {
        // When nothing is selected, isPermitted receives null.
        getOkButton().setEnabled(
                getClient().getPermissions().getMarketData().isPermitted(this.selectedContract));
    }

    static void applySearchResults(CompanySelectorDialog dialog, SearchResults results)
    {
        dialog.applyResults(results);
    }

    static Contract2 selectedContract(CompanySelectorDialog dialog)
    {
        return dialog.selectedContract;
    }

    static JLabel getNameLabel(CompanySelectorDialog dialog)
    {
        return dialog.nameLabel;
    }

    static Contract2 setEntry(CompanySelectorDialog dialog, Contract2 contract)
    {
        // Returns its argument so the caller can assign and use it in one expression.
        dialog.selectedContract = contract;
        return contract;
    }

    static void updateView(CompanySelectorDialog dialog)
    {
        dialog.updateOkEnabled();
    }

    static CompanyCallback getContractListener(CompanySelectorDialog dialog)
    {
        return dialog.companyProvider;
    }

    static AppContext getSession(CompanySelectorDialog dialog)
    {
        return dialog.getClient();
    }

    static void refresh(CompanySelectorDialog dialog)
    {
        dialog.onTextFieldAction();
    }

    static void handleTextChanged(CompanySelectorDialog dialog)
    {
        dialog.onSymbolChanged();
    }
    
    /**
     * A text field 20 columns wide.
     */
    private final JTextField symbolField = TextFields.createTextField(20);
    
    private final JLabel nameLabel = new JLabel();
    
    private final ContractSelectorMenu selectorMenu;
    
    private final SearchCallback menuListener = new SelectorCallback(this);
    
    private final CompanyCallback companyProvider = new EntryOwner(this);
    
    private final DataListener dataListener = new CompanyDataListener(this);
    
    /**
     * Null until a contract is chosen, and reset to null on every edit of the symbol field.
     */
    private Contract2 selectedContract;

	private AppContext getClient()
	{
		// The application context is fetched on every call.
		return AppContext.instance();
	}
}
