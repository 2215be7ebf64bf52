package jutils;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.PriceModel;
import com.ib.nia.service.NiaService;
import com.ib.nia.service.PriceModelRequest;

import jclient.Contract;
import jclient.Instrument2;

/**
 * Loads the price model of derivative contracts for volatility tooltips, one request per contract
 * at a time; once a model arrives the tooltip the mouse last asked for is shown again.
 */
public class RequestManager {
    public static final RequestManager INSTANCE = new RequestManager();

    private final Set pending = new HashSet();
    private TooltipEvent lastTooltip;

    public synchronized boolean isPending(Contract contract) {
        return pending.contains(contract);
    }

    /** Asks the model service for the contract's price model; the contract stays pending until it comes. */
    public void request(final Contract contract) {
        // only a contract with a definition has the id the model service asks by
        final Object definition = contract;
        if (!(definition instanceof Instrument2)) {
            return;
        }
        synchronized (this) {
            if (!pending.add(contract)) {
                return;
            }
        }
        NiaService.getInstance().subscribe(new PriceModelRequest(new ContractID(((Instrument2) definition).getConId())) {
            public void onPriceModel(PriceModel model) {
                NiaService.getInstance().unsubscribe(this);
                // the contract's parameters are loaded now, so its tooltip stops asking for them
                if (contract.getModelParams() != null) {
                    contract.getModelParams().setLoaded(true);
                }
                synchronized (RequestManager.this) {
                    pending.remove(contract);
                }
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        refreshTooltip();
                    }
                });
            }
        });
    }

    /** Keeps the mouse event of the tooltip being shown; a dismissed tooltip is forgotten. */
    public synchronized void handle(TooltipEvent event) {
        lastTooltip = event.isDismissed() ? null : event;
    }

    private void refreshTooltip() {
        TooltipEvent event;
        synchronized (this) {
            event = lastTooltip;
        }
        if (event == null) {
            return;
        }
        MouseEvent e = event.getMouseEvent();
        Component c = e.getComponent();
        if (c != null && c.isShowing()) {
            // a mouse move at the same spot makes the tooltip manager ask for the text again
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), e.getModifiersEx(), e.getX(), e.getY(), 0, false));
        }
    }
}
