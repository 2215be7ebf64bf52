package jfix;

public class ShareholderTypes {
}
