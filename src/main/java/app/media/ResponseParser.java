/*
 * Step whose input type depends on kind. Kinds 0 and 1 take a click Uri or a list of impression
 * Uris. They pass c_2.N0 the host's generateSignals result for the matching signal method, a
 * NasUriMapper over the input, and the host's executor. Any other kind reads the input InputStream
 * through a JsonReader into a JsonSignalWriter. It attaches the request's extras as JSON text and
 * returns the writer through c_2.L0.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.m01;
import com.google.android.gms.internal.ads.qo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONException;

import client.BundleConverter;
import futures.SignalResult;

public final class ResponseParser implements m01 {
   /**
    * Also fixes what source must be: an AdSignalHost for 0 and 1, a qo for any other value.
    */
   public final int kind;
   public final Object source;
 public ResponseParser(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final SignalResult e(Object input) throws IOException {
      switch (this.kind) {
         case 0:
            AdSignalHost host = (AdSignalHost) source;
            // Kind 0 makes the mapper tag only this one URI.
            NasUriMapper clickMapper = new NasUriMapper(host, (Uri) input, 0);
            return c_2.N0(host.generateSignals("google.afma.nativeAds.getPublisherCustomRenderedClickSignals"), clickMapper, host.executor);
         case 1:
            AdSignalHost host1 = (AdSignalHost) ((ResponseParser) this).source;
            // Kind 1 makes the mapper tag only the list entries that pass the host's allowed hosts
            // and paths.
            NasUriMapper impressionMapper = new NasUriMapper(host1, (ArrayList) input, 1);
            return c_2.N0(host1.generateSignals("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals"), impressionMapper, host1.executor);
         default:
            qo request = (qo) ((ResponseParser) this).source;
            // InputStreamReader here decodes the stream with the platform default charset.
            JsonReader reader = new JsonReader(new InputStreamReader((InputStream) input));
            JsonSignalWriter writer = new JsonSignalWriter(reader);
            Bundle extras = request.x;
            try {
               // Stores request.x, a Bundle, as a JSON string on the writer so it travels with the
               // parsed stream.
               writer.bundleJson = BundleConverter.instance.jsonUtil.bundleToJson(extras).toString();
            } catch (JSONException e) {
               // fall back to an empty JSON object
               writer.bundleJson = "{}";
            }

            return c_2.L0(writer);
      }
   }
}
