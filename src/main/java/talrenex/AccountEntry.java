package talrenex;

public class AccountEntry {
}
