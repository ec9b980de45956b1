// Stand-in for StartApp's Ad: the loaded (empty) ad handed to the listeners.
package b.g.a.a.c;

public class c_2 {
}
