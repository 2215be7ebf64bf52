package jcolumn;

public class UserNameDialogLoader {
}
