/*
 * Resolves a contract and, when its security type has an underlying, resolves that too before
 * marking itself ready. When no contract was given, load fetches it through the context's loader,
 * and EcResolveCallback stores it and calls checkHierarchy. checkHierarchy registers this object
 * as a dependent, then either resolves the underlying, whose callback calls markReady, or marks
 * ready directly. markReady registers the contract under its conid, calls onAllReady and removes
 * the dependent link. Each failure is logged only once per conid.
 */
package ia.ref;

import com.ib.jolt.ref.contract.ContractID;

import ia.dependency.ContractRepository;
import app.portfolio.AppServices;

import jclient.AppContext;
import jclient.ContractDependent;
import jclient.Contract2;

import jfix.OrderType;

import jutils.StringUtils;

public abstract class ContractReference implements ContractDependent
{

    public ContractReference(AppContext service, int conid)
    {
        this(service, conid, null);
    }

    public ContractReference(AppContext service, Contract2 contract)
    {
        // A null contract gives conid 0, and load then asks the loader for conid 0.
        this(service, contract != null ? contract.getConid() : 0, contract);
    }

    private ContractReference(AppContext service, int conid, Contract2 contract)
    {
        this.contract = null;
        this.ready = false;
        this.service = service;
        this.conid = conid;
        this.contract = contract;
    }

    protected AppContext getService()
    {
        return service;
    }

    public Contract2 getContract()
    {
        return contract;
    }

    /**
     * Throws NullPointerException while the contract is still unknown.
     */
    public Contract2 getUnderlyingContract()
    {
        return contract.getUnderlying();
    }

    public boolean isReady()
    {
        return ready;
    }

    public int getConid()
    {
        return conid;
    }

    protected void setContract(Contract2 contract)
    {
        this.contract = contract;
    }

    public void load()
    {
        if(contract == null)
        {
            service.getContractLoader().load(conid, OrderType.ANY, new EcResolveCallback(this));
            return;
        } else
        {
            checkHierarchy();
            return;
        }
    }

    protected final void checkHierarchy()
    {
        // The dependent link is added before resolving and removed in markReady, so it covers the
        // asynchronous underlying lookup.
        contract.addDependent(this);
        if(contract.getSecType().hasUnderlying())
        {
            contract.getUnderlyingResolver().resolve(new UnderlyingResolveCallback(this));
            return;
        }
        markReady();
    }

    void markReady()
    {
        ready = true;
        AppServices.getInstance().getContractRegistry().register(new ContractID(conid), contract);
        // onAllReady runs after ready is set and the contract is registered, so subclasses can
        // rely on both.
        onAllReady();
        contract.removeDependent(this);
    }

    protected void logResolveFailure(String msg, Throwable reason)
    {
        ContractRepository depManager = AppServices.getInstance().getContractRegistry();
        ContractID key = new ContractID(conid);
        // Only the first failure for a conid is logged, because the registry marks the conid as
        // failed afterwards; a non-null reason logs an error instead of a warning.
        if(!depManager.isMarkedFailed(key))
        {
            String message = "Fail to resolve contract hierarchy for " + conid + ": " + msg;
            if(reason == null)
                StringUtils.warning(message);
            else
                StringUtils.error(message, reason);
            depManager.markFailed(key);
        }
    }

    protected abstract void onAllReady();

    static int conidOf(ContractReference reference)
    {
        return reference.conid;
    }

    private final AppContext service;

    private final int conid;

    private Contract2 contract;

    private boolean ready;
}
