package jalrotor.base;

public class AccountRow {
}
