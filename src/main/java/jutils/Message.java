package jutils;

import jclient.ComboRequest;

public class Message extends ComboRequest {
}
