package portfolio;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.RequestFactory;
import jclient.RequestId;
import jclient.page.OrderPreset;

import jsecdef.batch.BatchListener;

/**
 * This class responds to the events resulted by placing
 * a batch order.
 */
public class BatchOrderHandler implements BatchListener {
    
    /** 
     * The page instance that is associated with the events 
     * which need to be handled. 
     */
    private final AccountInfo page;
    private final RequestFactory tag;
    
    private final PageListener listener;
    
    /**
     * The constructor that builds an instance that handles events
     * associated with a specified page instance.
     * 
     * @param page the specified page instance.
     * @param listener notified with the page once the orders are placed.
     */
    public BatchOrderHandler(final AccountInfo page, final PageListener listener) {
        this.page = page;
        // The request factory is created once per page, so all ids it gives out belong to that
        // page.
        tag = getInstance().getRequestIds().factoryFor(page);
        this.listener = listener;
    }
    
    /**
     * Places an order for every contract, all under one request id, and
     * then notifies the listener.
     */
    public void onContracts(final Contract2[] contracts) {
        
        // With MenuController.flag set, only the first contract is placed and the listener is not
        // notified; an empty array places nothing but still notifies.
        boolean flag = MenuController.flag;
        // 多个合约，使用同一来源标识
        RequestId id = getTag();
        
        Contract2 contract;
        for (int i=0; i<contracts.length; i++) {
            contract = contracts[i];
            getInstance().getTrading().getOrderPlacer().place(id, contract, (OrderPreset) null);
            if (flag) {
                return;
            }
            if (flag) {
                break;
            }
        }
        // Notified only after every order has been placed.
        listener.onPageCreated(page);
    }
    
    /**
     * @return The appContext
     */
    private AppContext getInstance() {
        return AppContext.getInstance();
    }
    
    private RequestId getTag() {
        return getInstance().getRequestIds().nextId(tag);
    }
    
}
