package jclient.record;

public enum RecordChangeEnum {
}
