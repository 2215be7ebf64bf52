package jalrotor.marketvalue;

public class MAccount {
}
