package jclient;

import java.util.Observer;

public class ChangedObservable {

}
