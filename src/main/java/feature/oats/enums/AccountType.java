package feature.oats.enums;

public class AccountType {
}
