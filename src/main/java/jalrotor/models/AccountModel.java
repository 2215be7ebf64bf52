package jalrotor.models;

public class AccountModel {
}
