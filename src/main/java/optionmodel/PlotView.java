package optionmodel;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.refstore.Purpose;
import com.ib.nia.refstore.RefSource;
import com.ib.nia.service.NiaService;

/**
 * The model view's one instance and the dividend choice it shows per underlying.
 */
public class PlotView
{
    private static final PlotView INSTANCE = new PlotView();

    private final ContractVisibility contractVisibility = new ContractVisibility();

    public static PlotView getInstance()
    {
        return INSTANCE;
    }

    public ContractVisibility getContractVisibility()
    {
        return contractVisibility;
    }

    /**
     * Which dividends each underlying is priced with: the secondary purpose means the user's own
     * (manual) dividends, the primary one the feed's.
     */
    public static class ContractVisibility
    {
        public void update( ContractID id, Purpose purpose)
        {
            NiaService.getInstance().setDividendSource( id, RefSource.of( purpose));
        }
    }
}
