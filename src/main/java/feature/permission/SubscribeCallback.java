package feature.permission;

public class SubscribeCallback
{
}
