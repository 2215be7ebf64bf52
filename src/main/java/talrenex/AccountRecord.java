package talrenex;

public class AccountRecord {
}
