package feature.permission;

public class StateHolder
{
}
