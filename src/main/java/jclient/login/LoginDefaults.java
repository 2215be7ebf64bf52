package jclient.login;

public class LoginDefaults {
}
