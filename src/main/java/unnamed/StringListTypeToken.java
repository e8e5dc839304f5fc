/*
 * Carries the generic ArrayList<String> type so Gson can parse a stored JSON string list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class StringListTypeToken extends TypeToken<ArrayList<String>> {
    StringListTypeToken(ThemeRepository themeRepository) {
    }
}
