package feature.clearing;

public class AccountSelection {
}
