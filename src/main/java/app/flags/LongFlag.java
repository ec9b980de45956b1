/*
 * Defines a flag whose raw string value is read as a Long; construction passes the source, key and
 * default to BaseFlag unchanged.
 */
package app.flags;

import android.util.Log;

final class LongFlag extends BaseFlag {

    LongFlag(
        FlagSource flagValueProvider,
        String key,
        Long defaultValue)
    {
        super(flagValueProvider, key, defaultValue);
    }

    private final Long parseValue(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            Log.e("PhenotypeFlag", "Invalid long value for " + name + ": " + value);
            return null;
        }
    }

    @Override
    protected final Object parse(String s) {
        return parseValue(s);
    }
}
