package veldaren.question;

public class Question {
    public static enum Answer {
    }
}
