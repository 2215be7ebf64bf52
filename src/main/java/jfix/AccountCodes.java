package jfix;

public class AccountCodes {
}
