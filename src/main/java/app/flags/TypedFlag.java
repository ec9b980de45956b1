/*
 * Generic flag typed by a self-bounded message and a value type, declaring operations for key
 * indexing, resolving from override entries, and writing.
 */
package app.flags;

import java.util.List;

public final class TypedFlag<M extends Message<M>, T> {
    protected Class<T> valueType;
    protected boolean hasValue;

    protected final int keyIndex(Object message) {
        throw null;
    }

    final T resolveValue(List<FieldEntry> overrides) {
        throw null;
    }

    protected final void writeTo(Object message, Writer writer) {
        throw null;
    }
}
