package jclient;

public class ViewHolder {
}
