package feature.clearing;

public class AccountName {
}
