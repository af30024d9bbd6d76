package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Stand-in for Guava's ListenableFuture (com.google.guava:listenablefuture, not among the app's
 * libraries), the type CameraX's ProcessCameraProvider.getInstance returns. Same shape as the
 * real interface; it goes when that library is added.
 */
public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
