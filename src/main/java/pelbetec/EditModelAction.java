package pelbetec;

public class EditModelAction {
}
