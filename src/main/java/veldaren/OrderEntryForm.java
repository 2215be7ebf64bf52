package veldaren;

public class OrderEntryForm {
}
