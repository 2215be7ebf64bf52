/*
 * Shows a similar-products scanner for the selected fundamentals entry inside a BorderLayout
 * panel. A selected scanner entry triggers a scan request to the application's similar-products
 * manager. Any other entry gets a fresh stock similar-products grid. Answers come back through
 * helper listeners, which use the static accessors to call runSimilarScan, scheduleScan,
 * showContent and the rest. At most one ScannerToolbar is installed at a time: showContent first
 * tears down the previous one's selection source, frame attachment and border button. The two
 * listeners registered in the constructor stay on the manager until removeListener removes them.
 */
package feature.company.fundamentals.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import feature.company.fundamentals.logic.FilterItem;
import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.types.EntryKind;
import feature.company.fundamentals.types.FundamentalsEntry;
import feature.ui.popup.TipPopup;

import jclient.AppContext;
import jclient.ContractInfo;

import belvalio.ScannerContent;

import scanner.AdvancedFilter;
import scanner.Instrument;
import scanner.ScanType;
import scanner.similarproducts.ScanListListener;
import scanner.similarproducts.SimilarProductsListener;
import scanner.similarproducts.SimilarProductsManager;
import scanner.similarproducts.SimilarProductsRequest;
import scanner.similarproducts.SimilarProductsScan;

import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;

/**
 * Panel showing the similar-products scanner for the selected fundamentals entry.
 */
public class ScannerController extends JPanel {

    private final FundamentalsContext model;
    private final FundamentalsPanel host;
    private ScannerToolbar toolbar;
    private FilterItem selection;

    /**
     * Both listeners are built in field initializers with this controller as owner, before the
     * constructor registers them.
     */
    private final SimilarProductsListener productsListener = new FilterTable(this);
    private final ScanListListener listListener = new SimilarListListener(this);


    ScannerController(FundamentalsContext model, FundamentalsPanel host) {
        super(new BorderLayout());

        this.model = model;
        this.host = host;
        // removeListener is the counterpart that unregisters both of these from the same manager.
        getSimilarProducts().addListener(productsListener);
        getSimilarProducts().addListener(listListener);
    }

    // ************************************************************
    //
    // application access
    //
    // ************************************************************

    private AppContext getClient() {
        return AppContext.getInstance();
    }

    private SimilarProductsManager getSimilarProducts() {
        return AppContext.getInstance().getServices().getSimilarProducts();
    }

    // ************************************************************
    //
    // selection
    //
    // ************************************************************

    // applies the current selection again

    private void reloadSelection() {
        // Before the first selection there is nothing to reapply.
        if (selection == null) {
            return;
        }
        onSelectionChanged(selection);
    }

    // turn on/off the pink highlighting

    void setPinkHighlight(boolean on) {
        // Ignored until showContent has created a toolbar.
        if (toolbar == null) {
            return;
        }
        toolbar.getGrid().getTable().goPink(on);
    }

    // scanner entries request their scan, other entries show a new scanner grid

    void onSelectionChanged(FilterItem item) {
        // The selection is stored before branching because runSimilarScan later reads it to check
        // that an arriving scan still belongs to this entry. runSimilarScan therefore needs at
        // least one prior selection.
        this.selection = item;

        // The cast assumes the item's entry is a FundamentalsEntry; any other type throws
        // ClassCastException.
        FundamentalsEntry entry = (FundamentalsEntry) item.getEntry();
        if (entry.getKind() == EntryKind.SCANNER) {
            // request the scan for this entry
            getClient().getServices().getSimilarProducts().requestScan(entry.getScanDefinition(), new SimilarScanListener(this));
            return;
        }
        // Non-scanner entries always get new content for stocks with the similar-products scan
        // type, replacing any existing toolbar.
        ScannerContent content = new ScannerContent();
        content.setInstrument(Instrument.STOCKS);
        content.setScanType(ScanType.SIMILAR_PRODUCTS);

        showContent(content);
    }

    // runs the similar-products request for the given scan

    private void runSimilarScan(SimilarProductsScan scan) {
        // Without a contract the method returns before the loading text is shown.
        if (ContractInfo.isEmpty(model.getContractSource().getContract())) {
            return;
        }
        host.showLoadingText();

        FundamentalsEntry entry = (FundamentalsEntry) selection.getEntry();
        // EMPTY is compared by identity, so only that shared instance stops here.
        if (scan == SimilarProductsScan.EMPTY) {
            return;
        }

        // only request when the scan belongs to the selected entry
        if (scan.getId() == entry.getScanDefinition().getId()) {
            ContractInfo contract = model.getContractSource().getContract();
            SimilarProductsRequest request = new SimilarProductsRequest();
            // The contract is read again here, and the scan travels with the listener that
            // receives the response.
            request.send(contract, scan, new SimilarProductsScanListener(this, scan));
        }
    }

    private void scheduleScan(SimilarProductsScan scan, AdvancedFilter query) {
        // invokeLater runs the ScanResultRunnable later on the Swing event thread, so this may be
        // called from a non-UI thread.
        SwingUtilities.invokeLater(new ScanResultRunnable(this, scan, query));
    }

    // ************************************************************
    //
    // glue holding back and front
    //
    // ************************************************************

    private void clearPanel() {
        // This requires a non-null toolbar, which both callers check. It removes all child
        // components, then undoes each registration that showContent made. The toolbar field
        // itself keeps its old value until showContent replaces it.
        removeAll();

        // clear the old toolbar
        model.getSelectionProvider().removeSource(toolbar.getSelectionSource());
        toolbar.detach(model.getFrame());

        // remove the toolbar button
        host.getRapidBorder().removeButton(toolbar.getButton());
    }

    private void showContent(ScannerContent content) {
        if (toolbar != null) {
            clearPanel();
        }
        toolbar = new ScannerToolbar(this, content);
        // Registering the toolbar's selection source lets the model's selection provider include
        // the grid. clearPanel removes it again.
        model.getSelectionProvider().addSource(toolbar.getSelectionSource());

        JButton button = toolbar.getButton();
        // A non-opaque button lets the border behind it show through.
        button.setOpaque(false);
        host.getRapidBorder().addButton(button, 1);

        add(toolbar.getContentPanel(), BorderLayout.CENTER);
        // Making the toolbar visible activates the grid, shows the button and refreshes the host's
        // border.
        setToolbarVisible(true);
    }

    void setToolbarVisible(boolean visible) {
        if (toolbar == null) {
            return;
        }
        toolbar.getGrid().setActive(visible);
        toolbar.getButton().setVisible(visible);
        host.getRapidBorder().refresh();
    }

    // ************************************************************
    //
    // cleanup
    //
    // ************************************************************

    void removeListener() {
        // The toolbar is torn down before the listeners are removed; a controller that never
        // showed content skips straight to the removals.
        if (toolbar != null) {
            clearPanel();
        }
        getSimilarProducts().removeListener(productsListener);
        getSimilarProducts().removeListener(listListener);
    }

    // ************************************************************
    //
    // tips
    //
    // ************************************************************

    private void showTip(Component parent, DescriptionTag message) {
        JLabel label = new JLabel();
        label.setBackground(SwingUtils.getPanelBackground());
        label.setText(message.getText());
        Font def = label.getFont();
        // The tip text is 1.4 times the label's default size; for example, a 12-point font becomes
        // 16.8 points.
        label.setFont(def.deriveFont(def.getSize() * 1.4f));

        Point dest = new Point(100, 20);
        TipPopup popup = new TipPopup(model.getFrame(), parent, label, dest, false, 8);
        popup.show(500, 10500);
    }

    // ************************************************************
    //
    // access for the helper listeners
    //
    // ************************************************************

    static void reloadSelection(ScannerController controller) {
        controller.reloadSelection();
    }

    static void runSimilarScan(ScannerController controller, SimilarProductsScan scan) {
        controller.runSimilarScan(scan);
    }

    static void scheduleScan(ScannerController controller, SimilarProductsScan scan, AdvancedFilter query) {
        controller.scheduleScan(scan, query);
    }

    static FundamentalsPanel getHost(ScannerController controller) {
        return controller.host;
    }

    static AppContext getClient(ScannerController controller) {
        return controller.getClient();
    }

    static FundamentalsContext getModel(ScannerController controller) {
        return controller.model;
    }

    static void showContent(ScannerController controller, ScannerContent content) {
        controller.showContent(content);
    }

    static ScannerToolbar getToolbar(ScannerController controller) {
        return controller.toolbar;
    }

    static void showTip(ScannerController controller, Component parent, DescriptionTag message) {
        controller.showTip(parent, message);
    }
}
