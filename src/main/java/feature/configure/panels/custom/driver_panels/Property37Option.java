package feature.configure.panels.custom.driver_panels;

public class Property37Option
{
}
