/*
 * Receives a "nas" string and returns the held URI, or the held list of URIs, with that string
 * added as a query parameter where it applies. ResponseParser creates it with kind 0 for one click
 * URI and with kind 1 for a list of impression URIs.
 */
package app.media;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.dw0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NasUriMapper implements dw0 {

    public final AdSignalHost owner;
    public final Object value;
    /**
     * 0 treats value as a Uri; any other kind treats it as a List of Uri.
     */
    public final int kind;

    public NasUriMapper(AdSignalHost owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }



    // Adds the "nas" query parameter to a single URI, or to every matching URI of a list
    @Override
    public final Object b(Object input) {

        Object target = this.value;
        String nas = (String) input;
        ArrayList uris;
        switch (this.kind) {
            case 0:
                // An empty or null nas returns the held Uri itself, unchanged.
                return TextUtils.isEmpty(nas) ? (Uri) target : AdSignalHost.withQueryParameter((Uri) target, "nas", nas);
            default:
                Iterator iterator = ((List) target).iterator();
                AdSignalHost host = this.owner;
                // A new list is built and the held list is only iterated; the output has the same
                // order and length as the input.
                uris = new ArrayList();
            while (iterator.hasNext()) {
                Uri uri = (Uri) iterator.next();
                // URIs that fail isAllowedUri against the host's allowedHosts and allowedPaths
                // pass through unchanged, and so does every URI when nas is empty.
                if (AdSignalHost.isAllowedUri(uri, host.allowedHosts, host.allowedPaths) && !TextUtils.isEmpty(nas)) {
                    uri = AdSignalHost.withQueryParameter(uri, "nas", nas);
                }

                uris.add(uri);
            }
                return uris;
        }
    }
}
