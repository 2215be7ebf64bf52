package rallero;

public class RequestBatch
{
}
