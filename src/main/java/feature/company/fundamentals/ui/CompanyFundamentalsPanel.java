/*
 * Shows fundamentals events for the company selected in the model, in a FundamentalsEditor table.
 * A model listener passes events to handleEvent, which schedules an InitTask on the UI thread for
 * event id 20 while the filter item is a company. initialize runs refreshSelection, which acts
 * only when the contract is not EMPTY and differs from the last one: it clears the table, requests
 * data for that company, and replaces the ScannerClient. The DataRequests from those loads are
 * kept so that reloadData and refreshPending can run them again. release detaches the listener and
 * stops the client.
 */
package feature.company.fundamentals.ui;

import java.awt.BorderLayout;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import belvalio.Settings;

import jclient.AppContext;
import jclient.Contract2;

import feature.company.CompanyDataCallback;
import feature.company.CompanyDataService;
import feature.company.DataRequest;
import feature.company.FundamentalsEditor;
import feature.company.events.data.EventRecord;
import feature.company.events.data.EventView;
import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;
import feature.company.fundamentals.types.FundamentalsType;

import pelbetec.selection.Context;

import veldaren.InputDialog;
import veldaren.TableHelper;

import ji18n.Language;

import jutils.StringUtils;

import trader.action.TraderAction;

import trader.common.tag.Tags;

class CompanyFundamentalsPanel extends JPanel
{
	/**
	 * Field initializers such as reloadAction, exportAction and logicListener run before this
	 * body, so they already exist when the table is built and the listener is registered.
	 */
	CompanyFundamentalsPanel(FundamentalsContext context)
	{
		this.setLayout(new BorderLayout());
		
		this.context = context;
		
		// release removes this listener again, so a discarded panel should be released.
		this.context.getModel().addListener(this.logicListener);
                
        this.table = new FundamentalsEditor(Context.FUNDAMENTALS_QUOTE_TABLE, this.context, this.reloadAction, 
        		this.exportAction);
        // Cached for startLoad and for SelectionListener, which reaches it through getTableHelper.
        this.tableHelper = this.table.getTableHelper();
        
        this.add(this.table, BorderLayout.CENTER);
	}
	
	public void refresh()
	{
		this.table.refresh();
	}
	
    private void startLoad()
    {
    	// Holds exactly one identifier, that of the model's current contract.
    	List companyList = loadCompanyList();
    	
    	// Results go to sectionCallback; the returned request is kept so reloadData can run the
    	// same load again.
    	this.pendingLoad = currentContext().requestData(companyList, this.sectionCallback, 
    			this.tableHelper);
    }
    
    /**
     * Undoes the constructor's wiring. chartPanel is null until the first accepted contract
     * change, hence the check before stopping its client.
     */
    void release()
    {
        this.context.getModel().removeListener(this.logicListener);
        if (this.chartPanel != null)
        {
            this.chartPanel.getClient().stop();
        }
        this.table.release();
    }

    private void handleEvent(FundamentalsEvent2 event)
    {
        // Only event id 20, and only while the filter item's type is COMPANY, triggers a
        // reselection; every other event is ignored.
        if (this.context.getModel().getState().getFilterItem().getType() == FundamentalsType.COMPANY && event.getId() == 20)
        {
            StringUtils.runOnUiThread(new InitTask(this));
        }
    }
    
    private void refreshSelection()
    {
    	Contract2 contract = this.context.getModel().getContract();

    	// The comparison is by identity, so the same Contract2 instance never reloads and EMPTY
    	// never loads. Example: lastContract starts as EMPTY, so the first real contract passes
    	// both tests.
    	if (contract != Contract2.EMPTY && contract != this.lastContract)
    	{
    		// Clearing first keeps rows of the previous company out of the new result.
    		this.table.clear();
    		
            // Set before the new ScannerClient starts, because SelectionListener leaves
            // lastContract out of the related companies it requests.
            this.lastContract = contract;
            
            startLoad();
        
            // The old client is stopped before the replacement is created, so each panel runs one
            // scanner client at a time.
            if (this.chartPanel != null)
            {
                this.chartPanel.getClient().stop();
            }
            
            this.chartPanel = new ScannerClient(this);
            this.chartPanel.getClient().start();
        }
    }
    
    // list holding only the current company
    private List loadCompanyList()
    {
        List result = new ArrayList();
        
        result.add(this.context.getModel().getContract().getIdentifier());
        
        return result;
    }
    
    private void runPendingLoad()
    {
    	// pendingLoad stays null until startLoad has run once, so a reload before any accepted
    	// contract does nothing.
    	if (this.pendingLoad != null)
    	{
    		this.pendingLoad.run();
    	}
    }
    
    private void runPendingRefresh()
    {
    	// pendingRefresh is set by SelectionListener through setPendingRefresh once related
    	// contracts have loaded; until then this does nothing.
    	if (this.pendingRefresh != null)
    	{
    		this.pendingRefresh.run();
    	}
    }
        
    private static AppContext appContext()
    {
        return AppContext.instance();
    }
    
    private static CompanyDataService currentContext()
    {
        // Looked up through the application context on every call rather than cached.
        return appContext().getCompanyModule().getDataService();
    }

    static void handleChange(CompanyFundamentalsPanel panel, FundamentalsEvent2 event)
    {
        // These static accessors give the helper classes of this package access to the panel's
        // private members and methods.
        panel.handleEvent(event);
    }

    static FundamentalsEditor getEventsTable(CompanyFundamentalsPanel panel)
    {
        return panel.table;
    }

    static ScannerClient getScannerClient(CompanyFundamentalsPanel panel)
    {
        return panel.chartPanel;
    }

    static void reloadData(CompanyFundamentalsPanel panel)
    {
        panel.runPendingLoad();
    }

    static void refreshPending(CompanyFundamentalsPanel panel)
    {
        panel.runPendingRefresh();
    }

    static void initialize(CompanyFundamentalsPanel panel)
    {
        panel.refreshSelection();
    }

    static AppContext getAppContext()
    {
        return appContext();
    }

    static Contract2 getLastContract(CompanyFundamentalsPanel panel)
    {
        return panel.lastContract;
    }

    static CompanyDataCallback getPastEventCallback(CompanyFundamentalsPanel panel)
    {
        return panel.pastEventCallback;
    }

    static DataRequest setPendingRefresh(CompanyFundamentalsPanel panel, DataRequest request)
    {
        panel.pendingRefresh = request;
        return request;
    }

    static TableHelper getTableHelper(CompanyFundamentalsPanel panel)
    {
        return panel.tableHelper;
    }

    static CompanyDataService getDataService()
    {
        return currentContext();
    }
    
    /**
     * Writes the events the table lists to the file the user names (offered: events.csv in the
     * settings folder), one line an event: its date, time and title as the table shows them, comma separated.
     */
    static void exportData(CompanyFundamentalsPanel panel)
    {
        String name = InputDialog.ask(panel, Language.get("Enter_export_filename"), Settings.resolvePath("events.csv"));
        // A null name ends the export without touching any file.
        if (name == null)
        {
            return;
        }
        try
        {
            PrintWriter out = new PrintWriter(new FileWriter(name));
            // Each item of the table's event list is cast to EventRecord. The date text is written
            // as is, the time goes through StringUtils.toText, and only the title is passed
            // through quoteCsv.
            for (Iterator it = panel.table.getEvents().iterator(); it.hasNext();)
            {
                EventView view = ((EventRecord) it.next()).getView();
                out.println(view.getDateText() + "," + StringUtils.toText(view.getTimeText()) + "," + quoteCsv(String.valueOf(view.getTitle())));
            }
            out.close();
        }
        catch (IOException e)
        {
            // Only opening the FileWriter can raise IOException here; PrintWriter reports write
            // errors through checkError instead of throwing. The failure is logged with the file
            // name.
            StringUtils.logError("Events not exported to " + name + ": " + e.getMessage());
        }
    }

    /**
     * Leaves a field unchanged unless it holds a comma, double quote, CR or LF. Otherwise it wraps
     * the field in double quotes and doubles each inner quote. Example: Q1, "final" becomes "Q1,
     * ""final""".
     */
    private static String quoteCsv(String text)
    {
        if (text.indexOf(',') < 0 && text.indexOf('"') < 0 && text.indexOf('\n') < 0 && text.indexOf('\r') < 0)
        {
            return text;
        }
        StringBuffer sb = new StringBuffer("\"");
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '"')
            {
                sb.append('"');
            }
            sb.append(c);
        }
        return sb.append('"').toString();
    }

    private final FundamentalsContext context;
    
    private final FundamentalsListener logicListener = new SectionChangeListener(this);
    
    private final CompanyDataCallback sectionCallback = new SectionListCallback(this);
    
    private final CompanyDataCallback pastEventCallback = new PastEventFilter(this);
        
    /**
     * Null until the first accepted contract change, then replaced by a new client on every later
     * change.
     */
    private ScannerClient chartPanel;
    
    /**
     * Starts as EMPTY, so the first non-empty contract always counts as a change.
     */
    private Contract2 lastContract = Contract2.EMPTY;
    
    private final FundamentalsEditor table;
    
	private final TraderAction reloadAction = new ReloadAction(this, Tags.ACTION_LABEL.tag());
    
    private final TraderAction exportAction = new ExportAction(
    		this, Tags.ACTION_LABEL.tag());
    
    private DataRequest pendingLoad;
    
    /**
     * Request for the related companies' past events, rerun by refreshPending.
     */
    private DataRequest pendingRefresh;
    
    private TableHelper tableHelper;
}
