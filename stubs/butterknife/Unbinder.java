// Stand-in for ButterKnife's Unbinder: the type every generated binding implements.
package butterknife;

/**
 * It has no unbind method, unlike ButterKnife's.
 */
public interface Unbinder {
}
