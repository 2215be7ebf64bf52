package jfix;

public class LoginFlags {
}
