package jalrotor;

public class AccountSpecTask {
}
