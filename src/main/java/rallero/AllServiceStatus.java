package rallero;

public enum AllServiceStatus
{
}
