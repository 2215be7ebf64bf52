package talrenex;

public class AccountColumnInfo {
}
