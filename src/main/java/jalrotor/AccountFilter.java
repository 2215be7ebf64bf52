package jalrotor;

import jalrotor.position.PositionAccount;

public class AccountFilter extends PositionAccount {
}
