package com.galnorio.WhatsUp.application;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * Sets up the image pipeline once per process, before any activity is created.
 */
public final class App extends Application {
   public static App instance;

   @Override
   public final void onCreate() {
      super.onCreate();
      instance = this;
      // Fresco's native code stays off: the pipeline keeps images in Java buffers and decodes
      // through the platform alone, which also works on the JVM (Robolectric), where the
      // native libraries cannot load.
      Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
              .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
              .experiment().setNativeCodeDisabled(true)
              .build(), null, false);
   }
}
