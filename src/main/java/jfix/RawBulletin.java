package jfix;

public class RawBulletin {
}
