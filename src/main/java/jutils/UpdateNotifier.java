package jutils;

public class UpdateNotifier {
}
