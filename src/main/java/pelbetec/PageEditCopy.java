package pelbetec;

public class PageEditCopy {
}
