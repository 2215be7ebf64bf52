package jclient;

public class RowUpdateRequest {

    public Object row;

}
