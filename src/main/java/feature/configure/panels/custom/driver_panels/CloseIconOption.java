package feature.configure.panels.custom.driver_panels;

public class CloseIconOption
{
}
