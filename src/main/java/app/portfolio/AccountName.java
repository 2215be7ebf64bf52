package app.portfolio;

public class AccountName {
}
