// Stand-in for a Play-services internal (obfuscated name): PlatformVersion.isAtLeastLollipop-style check.
package k4;

import android.os.Build;

public final class h_2 {
    public static boolean d() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
