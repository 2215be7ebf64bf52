package jclient;

import jfix.SecurityRef;

public class AppContext extends SecurityRef implements solleza.SecurityRef {
}
