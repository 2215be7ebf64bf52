package optionmodel.order;

/** The company a company event belongs to (EventRecord.getModel): its contract id. */
public class ManagerContext
{
    private int conid;

    public int getConid()
    {
        return conid;
    }
}
