package trader.portfolio;

public class AccountManager {
}
