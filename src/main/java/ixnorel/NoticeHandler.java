package ixnorel;

public class NoticeHandler {
}
