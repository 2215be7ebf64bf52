package jfix;

public class AccountKey {
}
