package jalrotor;

public class ClearingAccountsEditor {
}
