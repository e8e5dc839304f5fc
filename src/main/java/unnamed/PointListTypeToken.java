/*
 * Gson type token that captures List<Point>, so a JSON array can be read back as a list of pattern
 * points.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qualezo.stronglock.looks.myview.pattern.Point;

import java.util.List;

public final class PointListTypeToken extends TypeToken<List<Point>> {
    public PointListTypeToken(PatternSetupState state) {
    }
}
