/*
 * Wraps one flag name as a string key fixed at construction.
 */
package app.flags;

final class FlagKey {
    final String name;

    public FlagKey(String name) {
        this.name = name;
    }
}
