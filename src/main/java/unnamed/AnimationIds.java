package unnamed;

import retrofit2.Retrofit;

/**
 * Holds the one Retrofit instance that BaseThemeApi builds on first use.
 */
public final class AnimationIds {
    public static Retrofit retrofit;

    private AnimationIds() {
    }
}
