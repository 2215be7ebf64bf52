package jutils;

public class AccountScope {
}
