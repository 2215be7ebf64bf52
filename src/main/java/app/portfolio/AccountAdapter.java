package app.portfolio;

public class AccountAdapter {
}
