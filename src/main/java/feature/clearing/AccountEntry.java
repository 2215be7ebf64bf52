package feature.clearing;

public class AccountEntry {
}
