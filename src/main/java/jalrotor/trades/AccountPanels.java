package jalrotor.trades;

public class AccountPanels
{
}
