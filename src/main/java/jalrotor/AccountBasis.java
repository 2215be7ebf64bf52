package jalrotor;

public class AccountBasis {
}
