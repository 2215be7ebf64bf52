package talrenex;

public class AccountSubscription {
}
