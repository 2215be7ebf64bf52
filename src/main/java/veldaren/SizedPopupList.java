package veldaren;

public class SizedPopupList {
}
