// Stand-in for the UMP SDK's FormError (com.google.android.ump); the stand-ins never make one.
package com.google.android.ump;

public final class FormError {
    private FormError() {
    }
}
