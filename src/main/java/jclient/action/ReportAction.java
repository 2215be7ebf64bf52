package jclient.action;

public class ReportAction {
}
