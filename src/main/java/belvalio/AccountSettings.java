package belvalio;

public class AccountSettings {
}
