package rallero;

public class ESignalSettings
{
}
