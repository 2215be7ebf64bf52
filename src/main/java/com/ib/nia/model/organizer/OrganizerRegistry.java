package com.ib.nia.model.organizer;

public class OrganizerRegistry {
}
