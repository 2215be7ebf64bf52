/*
 * Dialog for browsing mutual funds, built on SecDefDialog with content whose order type is
 * MUTUAL_FUND. Choosing a fund family in the filter panel sends a FundamentalsView request for
 * that family and shows a wait cursor. The MutualFundsUpdater then hides the cursor, loads the
 * returned content into the results table and shows the results. Other filter changes go to the
 * superclass, and a status message appears while the results are empty.
 */
package belvalio;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JComponent;

import jclient.AppContext;
import jclient.Request;
import jclient.RequestFactory;
import jclient.ResponseProcessor;
import jclient.ResultsTable;
import jclient.WaitCursor;

import jfix.FundamentalsView;
import jfix.OrderType;

import jsecdef.AccessTag;
import jsecdef.FilterPanel;
import jsecdef.MenuSelectionHandler;
import jsecdef.SecDefContent;
import jsecdef.SecDefContext;
import jsecdef.SecDefDialog;
import jsecdef.SecDefResponse;

import veldaren.MessagePanel;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

public class MutualFundDlg extends SecDefDialog
{
    /**
     * One content object shared by every dialog. Its only override reports the MUTUAL_FUND order
     * type, and it serves both as the dialog's content and as the template for its results.
     */
    private static final SecDefContent s_arFutDefContent;

    static
    {
        s_arFutDefContent = new SecDefContent()
        {
            @Override
            public OrderType getOrderType()
            {
                return OrderType.MUTUAL_FUND;
            }
        };
    }

    /**
     * The parent window comes from the sec-def context and must be a Dialog or a Frame. Otherwise
     * an error is logged and null is returned, so callers must check the result.
     */
    public static MutualFundDlg create(final ArrayList a_fundFamilies)
    {
        final Window parent = getDialogContext().getParentWindow();
        final MutualFundDlg dlg;
        if(parent instanceof Dialog)
        {
            dlg = new MutualFundDlg((Dialog) parent, a_fundFamilies);
        }
        else if(parent instanceof Frame)
        {
            dlg = new MutualFundDlg((Frame) parent, a_fundFamilies);
        }
        else
        {
            StringUtils.err("Error: parent must be dialog or frame");
            dlg = null;
        }
        return dlg;
    }

    private static SecDefContext getDialogContext()
    {
        return AppContext.getInstance().getSecDefContext();
    }

    private final ArrayList m_fundFamilies;
    /**
     * Each dialog gets its own updater, which holds the dialog that the responses are loaded into.
     */
    private final ResponseProcessor m_mutFundsUpdater = new MutualFundsUpdater(
            this);

    protected MutualFundDlg(final Dialog a_parent, final ArrayList a_fundFamilies)
    {
        super(a_parent, s_arFutDefContent);
        m_fundFamilies = a_fundFamilies;
        initDialog();
    }

    protected MutualFundDlg(final Frame a_parent, final ArrayList a_fundFamilies)
    {
        super(a_parent, s_arFutDefContent);
        m_fundFamilies = a_fundFamilies;
        initDialog();
    }

    private void initDialog()
    {
        final ResultsTable mfsp = new ResultsTable(null,
                RequestFactory.DEFAULT, false, getDialogContext());
        // The results are set up with the table's own columns.
        initResults(mfsp, s_arFutDefContent, false, mfsp.getColumns());
    }

    @Override
    protected FilterPanel createFilterPanel()
    {
        return new MutualFundFilterPanel(this, m_fundFamilies);
    }

    @Override
    protected JComponent createStatusComponent()
    {
        // The message is always enabled, and it shows exactly when the results list has no rows.
        return new MessagePanel(getResultsComponent())
        {
            @Override
            protected String getMessage()
            {
                return TagConstants.NO_MUTUAL_FUNDS.getText();
            }

            @Override
            protected boolean isMessageShown()
            {
                return getResults().size()
                      == 0;
            }

            @Override
            protected boolean isMessageEnabled()
            {
                return true;
            }
        };
    }

    @Override
    public void onFilterChanged(final MenuSelectionHandler a_instHandler)
    {
        // A null handler and any column other than fund family both go to the superclass
        // unchanged.
        if (a_instHandler != null)
        {
            if (a_instHandler.getColumnId() == AccessTag.FUND_FAMILY)
            {
                final String family = (String) a_instHandler.getSelectedText();
                requestFundFamily(family);
            }
            else
            {
                super.onFilterChanged(a_instHandler);
            }
        }
        else
        {
            super.onFilterChanged(a_instHandler);
        }
    }

    private void requestFundFamily(final String a_family)
    {
        // The symbol is left blank, so the request is narrowed only by the mutual-fund security
        // type and the chosen family. The response goes to m_mutFundsUpdater, which hides the wait
        // cursor shown here.
        final FundamentalsView request = new FundamentalsView();
        request.setSymbol("");
        request.setSecType(OrderType.MUTUAL_FUND);
        request.setFundFamily(a_family);

        AppContext.getInstance().sendRequest(request, m_mutFundsUpdater);
        WaitCursor.show(this);
    }

    /**
     * Hands the received content to the superclass updateResults, together with this dialog's
     * results table and sec-def context.
     */
    protected void loadContent(final SecDefContent a_arCmms)
    {
        super.updateResults(getResultsTable(), a_arCmms, false, getDialogContext());
    }

    private final class MutualFundsUpdater
        implements ResponseProcessor
    {
        private final MutualFundDlg dialog;

        private MutualFundsUpdater(final MutualFundDlg a_dialog)
        {
            dialog = a_dialog;
        }

        /**
         * Hides the wait cursor before loading, so it goes away even if loading or showing the
         * results throws.
         */
        public void process(final SecDefResponse a_response
                            , final AppContext a_appContext
                            , final Request a_request)
        {
            WaitCursor.hide(dialog);
            dialog.loadContent(a_response.getContent());
            dialog.showResults();
        }
    }
}
