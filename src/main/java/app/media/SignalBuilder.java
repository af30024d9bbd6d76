/*
 * Given a d90 callback, this step gathers view signals from the host's context and adViews into
 * one JSON object under four fixed keys. It then returns the result of calling the callback's a
 * with the signal method name and that object. For the click-signals method, it also adds a click
 * signal built from the host's clickView and clickEvent. The received callback is first stored in
 * callbacks[0], so any holder of the same array can reach it later.
 */
package app.media;

import android.content.Context;

import com.bumptech.glide.f_2;
import com.google.android.gms.internal.ads.d90;
import com.google.android.gms.internal.ads.m01;
import com.google.android.gms.internal.ads.vn;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import futures.SignalResult;

public final class SignalBuilder implements m01 {
   public final AdSignalHost owner;
   /**
    * Slot array: e writes the received callback into index 0 and reads no other index.
    */
   public final d90[] callbacks;
   public final String signalMethod;


   public SignalBuilder(AdSignalHost owner, d90[] callbacks, String signalMethod) {
      this.owner = owner;
      this.callbacks = callbacks;
      this.signalMethod = signalMethod;
   }



   @Override
   public final SignalResult e(Object input) throws JSONException {
      d90 callback = (d90) input;
      AdSignalHost host = this.owner;

      // Stored before any signal is built, so the slot is filled even when a later put throws
      // JSONException.
      this.callbacks[0] = callback;
      Context context = host.context;
      vn adViews = host.adViews;
      Map views = host.adViews.y;
      JSONObject assetViewSignal = f_2.s(context, adViews.y, views, adViews.x, null);
      JSONObject adViewSignal = f_2.x(host.context, host.adViews.x);
      JSONObject scrollViewSignal = f_2.w(host.adViews.x);
      JSONObject lockScreenSignal = f_2.u(host.context, host.adViews.x);
      JSONObject signals = new JSONObject();
      signals.put("asset_view_signal", assetViewSignal);
      signals.put("ad_view_signal", adViewSignal);
      signals.put("scroll_view_signal", scrollViewSignal);
      signals.put("lock_screen_signal", lockScreenSignal);

      String method = this.signalMethod;

      // click signals are only added for click requests
      if ("google.afma.nativeAds.getPublisherCustomRenderedClickSignals".equals(method)) {
         Object clickSignal = f_2.q(null, host.context, host.clickView, host
                 .clickEvent);

         signals.put("click_signal", clickSignal);
      }

      // The step's result is whatever the callback returns; a JSONException from any put above
      // propagates to the caller instead.
      return callback.a(method, signals);
   }
}
