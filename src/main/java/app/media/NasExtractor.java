/*
 * Shared stateless step that returns the "nas" string of a JSON response; optString gives an empty
 * string when the key is missing.
 */
package app.media;

import com.google.android.gms.internal.ads.dw0;

import java.util.ArrayList;

import org.json.JSONObject;

public final class NasExtractor implements dw0 {
   public static final NasExtractor INSTANCE = new NasExtractor();

    @Override
    public final Object b(Object input) {
        JSONObject response = (JSONObject) input;
        ArrayList entries = AdSignalHost.entries;
        return response.optString("nas");
    }
}
