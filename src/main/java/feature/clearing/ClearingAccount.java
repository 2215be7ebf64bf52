package feature.clearing;

public class ClearingAccount {
}
