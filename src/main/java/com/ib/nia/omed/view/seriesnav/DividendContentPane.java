/*
 * Shows one dividend panel per underlying contract, keyed by contract ID and fed by a
 * DividendService. Panels are only made for contracts the ControlHub knows as underlyings; other
 * data is logged and dropped. As a model change listener it pushes the underlying set on set
 * changes, refreshes every panel on trading-mode or depth changes and reorders panels on
 * undefined-option-set changes. The listener is added after the base constructor and removed in
 * onClose.
 */
package com.ib.nia.omed.view.seriesnav;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.dividend.DividendData;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.omed.model.control.ControlHub;
import com.ib.nia.omed.model.control.ModelChangeListener;
import com.ib.nia.omed.model.control.ModelChangeListenerIf.ModelChangeType;
import com.ib.nia.omed.model.hierarchy.Underlying;
import com.ib.nia.refstore.RefData;
import com.ib.nia.service.ServiceClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;

public class DividendContentPane extends AbstractSeriesContentPane<DividendData> implements ModelChangeListener
{

    public DividendContentPane(JFrame frame)
    {
        super(frame);
        ControlHub.getInstance().getModel().addModelChangeListener(this);
    }



    @Override
    protected ServiceClient createService()
    {
        return new DividendService(this);
    }


    @Override
    protected DividendSeriesPanel createPanel(DividendData divData, RefData refData)
    {
        Underlying underlying = ControlHub.getInstance().findUnderlying(divData.getContractId());
        if ( underlying != null)
            return   new DividendSeriesPanel(underlying.getContract(), divData, refData);

	    // Returning null makes addOrUpdate return false, so no panel is stored for this contract.
	    LogWriter.Warn(this, new Object[] {"Dvd arrived for unknown underlying", divData.getContractId()});

        return null;
    }

    @Override
    protected ContractID getKey(DividendData divData)
    {
        return divData.getContractId();
    }

    @Override
    protected void onClose()
    {
        ControlHub.getInstance().getModel().removeModelChangeListener(this);
    }

    @Override
    protected String getPaneName()
    {
        // Key under which ViewSettings saves this pane's view type.
        return "DvdContentPane";
    }


    @Override
    public String toString()
    {
        return "DvdContentPane";
    }

    //-------------------------------------------------------------
    // Implement ModelChangeListener
    //-------------------------------------------------------------

    public void onModelChange( ModelChangeListenerIf.ModelChangeType type)
    {
        switch (type)
        {
        case UNDERLYING_SET_CHANGED:
            List underlyings = ControlHub.getInstance().getModel().getHierarchy().getUnderlyings();
            Set symbols = new HashSet();
            for (Iterator iter = underlyings.iterator(); iter.hasNext();)
                symbols.add(((Underlying) iter.next()).getContractId());

            // The unordered set is handed to the event thread through updateSymbols.
            updateSymbols(symbols);
            break;

        case TRADING_MODE_CHANGED:
        case DEPTH_ENABLED_CHANGED:
            refreshAll();
            break;

        case UNDEFINED_OPTION_SET_CHANGED:
            // Unlike the set case above, this passes an ordered list straight to updateList; other
            // change types are ignored.
            refreshSymbols();
            return;

        }
    }

    /**
     * Collects underlying contract IDs in hierarchy order and passes them to updateList, which
     * reorders the panels to match.
     */
    public void refreshSymbols()
    {
        List underlyings = ControlHub.getInstance().getModel().getHierarchy().getUnderlyings();
        List symbols = new ArrayList();
        for (Iterator iter = underlyings.iterator(); iter.hasNext();)
            symbols.add(((Underlying) iter.next()).getContractId());

        updateList(symbols);
    }

}
