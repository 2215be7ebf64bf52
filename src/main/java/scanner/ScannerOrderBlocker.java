/*
 * An OrderHandler for the scanner page that refuses every order action it overrides. Each override
 * only logs a warning, and createOrder for a single contract also shows a localized warning over
 * the scanner's component. None of them calls the superclass, so no order or wizard is opened
 * through this handler.
 */
package scanner;

import java.awt.Component;

import jbasket.OrderHandler;

import jclient.ClientApp;
import jclient.Contract2;

import pelbetec.CreateOrderAction;
import pelbetec.selection.Selection;

import ji18n.Language;

import jutils.StringUtils;

import trader.order.OrderContext;
import trader.tab.TabHost;

/**
 * Order handler of the scanner page: order creation and the order wizard are refused and logged.
 */
class ScannerOrderBlocker extends OrderHandler
{
    /**
     * Supplies the component that the createOrder warning is shown over.
     */
    final AbstractScannerTabable scannerOwner;

    ScannerOrderBlocker(AbstractScannerTabable scannerOwner, ClientApp app, OrderContext source, TabHost tab)
    {
        super(app, source, tab);

        this.scannerOwner = scannerOwner;
    }

    /**
     * The user sees nothing here; only the log records the refused creation.
     */
    @Override
    public void onCreateOrder(CreateOrderAction action, Selection[] selections)
    {
        StringUtils.logWarning("Order creation is not allowed from the scanner page");
    }

    /**
     * Shows a warning to the user and logs the attempt.
     */
    @Override
    public void createOrder(Contract2 contract)
    {
        StringUtils.showWarning(scannerOwner.getComponent(), Language.getString("NoScannerPageOrders"));
        StringUtils.logWarning("Order creation is not allowed from the scanner page");
    }

    @Override
    public void openWizard(Selection[] source, Component relative)
    {
        StringUtils.logWarning("The Order Wizard is not allowed on the scanner page");
    }

    @Override
    public void openWizardFromRows(Selection[] contractRows, Component relative)
    {
        StringUtils.logWarning("The Order Wizard is not allowed on the scanner page");
    }

    /**
     * Closing the wizard is also only logged.
     */
    @Override
    public void onCloseOrderWizard(Component component)
    {
        StringUtils.logWarning("The Order Wizard is not allowed on the scanner page");
    }
}
