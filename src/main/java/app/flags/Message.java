package app.flags;

/** A message type parameterized by itself. */
public interface Message<M extends Message<M>> {
}
