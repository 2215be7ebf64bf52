package rallero.esignal;

public class TickMessage
{
}
