package com.galnorio.WhatsUp.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;

import imaging.ImagingState;
import imaging.PipelineFactory;

import java.lang.reflect.InvocationTargetException;

import loading.LoaderDelegate;

import nativeloader.NativeSupport;

import pipeline.PipelineConfig;
import pipeline.PipelineHolder;
import pipeline.PipelineSetup;

import trace.Bootstrap;

/**
 * Sets up the image pipeline once per process, before any activity is created.
 */
public final class App extends Application {
   public static App instance;

   @Override
   public final void onCreate() {
      super.onCreate();
      instance = this;
      Bootstrap.checkState();
      // A repeated initialization only logs at priority 5 (Log.WARN) and carries on.
      if (ImagingState.initialized) {
         Log.println(5, "unknown:".concat(ImagingState.class.getSimpleName()),
                 "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
      } else {
         ImagingState.initialized = true;
      }

      Bootstrap.ready = true;
      // Skipped when a native loader is already present. Each of the three reflection failures
      // installs the fallback loader instead.
      if (!NativeSupport.isLoaded()) {
         Bootstrap.checkState();
         // Fall back to the default loader when the native initializer cannot be invoked
         try {
            NativeCodeInitializer.class.getMethod("init", Context.class).invoke(null, this);
         } catch (IllegalAccessException e) {
            NativeSupport.install(new LoaderDelegate(7));
         } catch (InvocationTargetException e) {
            NativeSupport.install(new LoaderDelegate(7));
         } catch (NoSuchMethodException e) {
            NativeSupport.install(new LoaderDelegate(7));
         } finally {
            Bootstrap.checkState();
         }
      }

      Context applicationContext = this.getApplicationContext();
      // The class lock keeps this setup from interleaving with other code synchronized on
      // PipelineHolder.
      synchronized (PipelineHolder.class) {
         Bootstrap.checkState();
         PipelineConfig config = new PipelineConfig(applicationContext);
         PipelineHolder.init(new PipelineSetup(config));
         Bootstrap.checkState();
      }

      Bootstrap.checkState();
      // Built after the pipeline setup; both fields hold the same instance.
      SimpleDraweeView.f0 = ImagingState.factory = new PipelineFactory(applicationContext);
      Bootstrap.checkState();
      Bootstrap.checkState();
   }
}
