package optionmodel;

import java.util.Iterator;

import javax.swing.SwingUtilities;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.ModelContext;
import com.ib.nia.model.organizer.ContractGroup;
import com.ib.nia.service.NiaService;

import jclient.AppContext;
import jclient.Contract2;

/**
 * The option model service of the session: whether a contract's model is active, that is gives
 * model values for it.
 */
public class OptionModelService
{
    private static final OptionModelService INSTANCE = new OptionModelService();

    public static OptionModelService getInstance()
    {
        return INSTANCE;
    }

    public boolean isActive(Contract2 contract)
    {
        return OptionModelRegistry.getInstance().isLoaded(contract);
    }

    /** The model gives volatility as a fraction, the unit the tick data keeps, so it is not rescaled. */
    public static final double SCALE_FACTOR = 1.0;

    /** The contract's model volatility; Double.MAX_VALUE while its model gives none. */
    public double getVolatility(Contract2 contract)
    {
        return Flags.getInstance().getModelVolatility(contract);
    }

    /**
     * Prices the options of the underlying again, after its dividends changed: their model states
     * are worked out anew, and each option model the session holds for them takes a fresh price
     * model. This runs after the current event, once the edited schedule has been published.
     */
    public void recalculate(final Contract2 underlying)
    {
        if (underlying == null)
            return;
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                ContractID base = new ContractID(underlying.getConid());
                ModelContext context = ModelContext.getInstance();
                for (Iterator groups = context.getOrganizerRegistry().getGroups().iterator(); groups.hasNext();)
                {
                    ContractGroup group = (ContractGroup) groups.next();
                    if (!base.equals(group.getUnderlying()))
                        continue;
                    for (Iterator ids = group.getContractIds().iterator(); ids.hasNext();)
                    {
                        ContractID id = (ContractID) ids.next();
                        Contract contract = context.getContractStore().getContract(id);
                        if (contract != null)
                            context.getOrganizerRegistry().getState(contract).refresh();
                        Contract2 option = AppContext.getInstance().getContractCache().findByConid(id.getConid());
                        HoverHandler model = option == null ? null : option.getOptionModel();
                        if (model instanceof OptionModel)
                            NiaService.getInstance().subscribe(new ModelContractListener((OptionModel) model, id));
                    }
                }
            }
        });
    }
}
