package pelbetec;

public class PageEditCut {
}
