package scanner;

import jclient.Contract2;

import jfix.SecDefRequest;

/**
 * A position whose statistics a scanner row shows (ScannerStatsPanel): the request for its
 * contract, its key and index in the row model, whether it is active and the contract it has.
 */
public class Position
{
    private final SecDefRequest request;
    private final String key;
    private final int index;
    private final boolean active;
    private Contract2 contract;

    public Position(SecDefRequest request, String key, int index, boolean active)
    {
        this.request = request;
        this.key = key;
        this.index = index;
        this.active = active;
    }

    public SecDefRequest getRequest()
    {
        return request;
    }

    public String getKey()
    {
        return key;
    }

    public int getIndex()
    {
        return index;
    }

    /** Whether the row model shows the position's statistics. */
    public boolean isActive()
    {
        return active;
    }

    public Contract2 getContract()
    {
        return contract;
    }

    public void setContract(Contract2 contract)
    {
        this.contract = contract;
    }

    public String toString()
    {
        return key;
    }
}
