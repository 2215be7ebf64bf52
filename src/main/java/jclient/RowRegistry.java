package jclient;

/** Where rows that are live register; each call returns how many rows the registry holds then. */
public interface RowRegistry {

    int register(RowContext row);

    int unregister(RowContext row);
}
