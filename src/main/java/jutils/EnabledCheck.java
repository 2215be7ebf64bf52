package jutils;

public interface EnabledCheck {
}
