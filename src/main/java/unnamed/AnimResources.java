/*
 * Holds a single compile-time int constant, game_3, for callers to use by name.
 */
package unnamed;

public final class AnimResources {
    public static final int game_3 = 2131034112;
}
