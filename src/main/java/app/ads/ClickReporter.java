package app.ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import m3.q1_2;

import p4.m80;
import p4.r50;

/**
 * <p>This class is used to report clicks on ads.</p>
 */
@ParametersAreNonnullByDefault
public final class ClickReporter {
    public final r50 settings;
    public final m80 tracker;
    public final Context context;

    public boolean hasPendingNav;

    public ClickReporter(Context context, m80 gmsgTracker) {
        this.context = context;
        this.tracker = gmsgTracker;
        this.settings = new r50(false, Collections.emptyList());
    }

    public final void sendClick(String str) {
        if (!isEnabled()) {
            return;
        }
        // A null click string is handled as empty.
        if (str == null) {
            str = "";
        }
        m80 tracker = this.tracker;
        // With a tracker present, it alone reports the click and the URL list is skipped.
        if (tracker != null) {
            tracker.b(str, null, 3);
            return;
        }
        if (this.settings.s) {
            List<String> list = this.settings.t;
            if (list != null) {
                for (String next : list) {
                    if (!TextUtils.isEmpty(next)) {
                        // Each non-empty template gets the encoded string, e.g. "a b" becomes
                        // "a%20b".
                        String replace = next.replace("{NAVIGATION_URL}", Uri.encode(str));
                        q1_2 util = AdServices.instance.util;
                        q1_2.h(this.context, "", replace);
                    }
                }
            }
        }
    }

    public final boolean shouldDefer() {
        // Defers while reporting is disabled or a navigation is pending.
        return !isEnabled() || this.hasPendingNav;
    }

    public final boolean isEnabled() {
        m80 tracker = this.tracker;
        return (tracker != null && tracker.a().x) || this.settings.s;
    }
}
