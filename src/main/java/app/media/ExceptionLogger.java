/*
 * Shared stateless callback that casts its input to Exception, logs it through Logger.error with
 * an empty message, and returns null.
 */
package app.media;

import com.google.android.gms.internal.ads.dw0;

import java.util.ArrayList;

import logging.Logger;

public final class ExceptionLogger implements dw0 {
   public static final ExceptionLogger INSTANCE = new ExceptionLogger();

   @Override
    public final Object b(Object input) {
      Exception exception = (Exception) input;
      ArrayList entries = AdSignalHost.entries;
      Logger.error("", exception);
      return null;
   }
}
