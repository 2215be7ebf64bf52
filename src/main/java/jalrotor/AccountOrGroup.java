package jalrotor;

public class AccountOrGroup {
}
