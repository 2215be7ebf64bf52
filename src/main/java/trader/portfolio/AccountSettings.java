package trader.portfolio;

public class AccountSettings {
}
