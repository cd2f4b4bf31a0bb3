/*
 * A static ArrayDeque shared app-wide; AdShowHelper's preload appends each newly loaded ad at its
 * tail.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayDeque;

/** Native ads loaded ahead, oldest first; the next page takes one instead of waiting for a load. */
public final class AdCache {
    public static final ArrayDeque<NativeAd> entries = new ArrayDeque<>();
}
