package app.flags;

/** Where flag values come from. */
interface FlagSource {
}
