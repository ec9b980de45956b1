package app.flags;

/** Writes a message's fields. */
public interface Writer {
}
