package torviria;

public class BulletinSubscriber
{
}
