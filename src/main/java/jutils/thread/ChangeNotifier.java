package jutils.thread;

public class ChangeNotifier {
}
