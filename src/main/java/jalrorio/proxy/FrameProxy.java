package jalrorio.proxy;

import java.util.ArrayList;
import java.util.List;

import jclient.Contract2;
import jclient.ManagedFrame;
import jclient.RequestFactory;

/**
 * The proxy of the window a combination is built in. While active it takes the
 * contracts the combination's lookups deliver; an inactive proxy drops them.
 */
public class FrameProxy extends ContractProxy {
    private final List contracts = new ArrayList();
    private boolean active;

    public FrameProxy(ManagedFrame frame, RequestFactory key) {
        super(frame);
    }

    protected void start() {
        active = true;
    }

    protected void stop() {
        active = false;
    }

    public void setActive(boolean active) {
        if (active) {
            start();
        } else {
            stop();
        }
    }

    public void onContract(Contract2 contract) {
        if (active && contract != null && !contracts.contains(contract)) {
            contracts.add(contract);
        }
    }

    /** The contracts taken so far, in the order they came. */
    public List getContracts() {
        return contracts;
    }
}
