package jfix;

public class AccountIds {
}
