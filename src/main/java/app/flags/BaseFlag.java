/*
 * Holds a flag's source, key and default value for subclasses, which turn the source's text into a
 * value by implementing parse.
 */
package app.flags;

/**
 * A flag read from a source by key, with a default value; subclasses parse the source's text.
 */
abstract class BaseFlag {
    final FlagSource source;
    final String name;
    final Object defaultValue;

    BaseFlag(FlagSource source, String key, Object defaultValue) {
        this.source = source;
        this.name = key;
        this.defaultValue = defaultValue;
    }

    protected abstract Object parse(String value);
}
