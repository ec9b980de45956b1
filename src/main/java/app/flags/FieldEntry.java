package app.flags;

/** One field override of a message. */
public final class FieldEntry {
}
