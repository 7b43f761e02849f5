package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad networks' servers, shared by the ad SDK stand-ins in stubs/ads. No ad fills
 * unless a test's own call to fill() names the ad class; the app never calls it. Every answer is
 * posted to the main looper, as the SDKs answer later, after the caller has set its listeners.
 */
public final class AdFill {
    private static final Set<Class<?>> filled = new HashSet<>();
    private static String[] nativeTexts = new String[0];

    private AdFill() {
    }

    /** Test switch: loads of these ad classes fill from now on. */
    public static void fill(Class<?>... adClasses) {
        for (Class<?> adClass : adClasses) {
            filled.add(adClass);
        }
    }

    /** Test switch: the texts a filled Facebook native ad reports, in NativeAd's getter order. */
    public static void nativeTexts(String... texts) {
        nativeTexts = texts;
    }

    /** Back to no fill. */
    public static void reset() {
        filled.clear();
        nativeTexts = new String[0];
    }

    public static boolean fills(Class<?> adClass) {
        return filled.contains(adClass);
    }

    public static String nativeText(int index) {
        return index < nativeTexts.length ? nativeTexts[index] : null;
    }

    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
