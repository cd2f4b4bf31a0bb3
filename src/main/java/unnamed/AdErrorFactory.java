/*
 * Builds a Google Mobile Ads AdError tagged with a fixed mediation adapter domain, and wraps a
 * throwable as a failed continuation result.
 */
package unnamed;

import com.google.android.gms.ads.AdError;

public final class AdErrorFactory {
    public static AdError createAdError(final int code, final String message) {
        return new AdError(code, message, "com.google.ads.mediation.mintegral");
    }

    /** The failed result a ContinuationCallback is resumed with. */
    public static Object createFailure(final Throwable exception) {
        return new CompletedWithException(false, exception);
    }
}
