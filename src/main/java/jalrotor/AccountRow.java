package jalrotor;

public class AccountRow extends AccountValue {
}
