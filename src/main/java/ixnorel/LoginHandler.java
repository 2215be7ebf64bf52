package ixnorel;

public class LoginHandler {
}
