package veldaren.question;

public class Question {
    /** The answer to a yes/no question; CANCEL when the question was closed unanswered. */
    public static enum Answer {
        YES, NO, CANCEL
    }
}
