package jutils;

import java.util.Set;

public class ListenerSet implements Set {
}
