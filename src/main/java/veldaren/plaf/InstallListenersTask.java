package veldaren.plaf;

public class InstallListenersTask
{
}
