package jclient;

public class AccountListModel {
}
