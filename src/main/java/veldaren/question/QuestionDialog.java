package veldaren.question;

public class QuestionDialog {
    public QuestionDialog(Object arg0) {
    }
}
