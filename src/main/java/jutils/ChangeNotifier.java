package jutils;

public class ChangeNotifier {
}
