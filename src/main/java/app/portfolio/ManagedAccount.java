package app.portfolio;

public class ManagedAccount {
}
