package pelbetec;

public class PageEditPaste {
}
