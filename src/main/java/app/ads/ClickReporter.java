/*
 * Reports an ad click either through a ClickTracker or by pinging each configured URL template
 * with the click encoded into it. sendClick does nothing unless isEnabled is true. shouldDefer
 * combines that same gate with the public hasPendingNav flag.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import adcore.AdUtil;
import adcore.ClickSettings;
import adcore.ClickTracker;

/**
 * <p>This class is used to report clicks on ads.</p>
 */
@ParametersAreNonnullByDefault
public final class ClickReporter {
    public final ClickSettings settings;
    public final ClickTracker tracker;
    public final Context context;

    public boolean hasPendingNav;

    public ClickReporter(Context context, ClickTracker gmsgTracker) {
        this.context = context;
        this.tracker = gmsgTracker;
        // Settings start disabled with an empty template list.
        this.settings = new ClickSettings(false, Collections.emptyList());
    }

    public final void sendClick(String click) {
        if (!isEnabled()) {
            return;
        }
        // A null click is reported as an empty string rather than skipped.
        if (click == null) {
            click = "";
        }
        // A non-null tracker takes over completely, so no template is pinged even when the
        // settings are enabled.
        if (tracker != null) {
            tracker.trackClick(click, null, 3);
            return;
        }
        if (this.settings.enabled) {
            List<String> templates = this.settings.urlTemplates;
            if (templates != null) {
                for (String template : templates) {
                    if (!TextUtils.isEmpty(template)) {
                        // Every {NAVIGATION_URL} placeholder is replaced by the URI-encoded click,
                        // so a click of "a b" is inserted as "a%20b".
                        String url = template.replace("{NAVIGATION_URL}", Uri.encode(click));
                        AdUtil.pingUrl(this.context, "", url);
                    }
                }
            }
        }
    }

    public final boolean shouldDefer() {
        // Deferral is required whenever reporting is off, whatever hasPendingNav holds.
        return !isEnabled() || this.hasPendingNav;
    }

    public final boolean isEnabled() {
        // Either the tracker's config or the local settings is enough to enable clicks.
        return (tracker != null && tracker.getConfig().clicksEnabled) || this.settings.enabled;
    }
}
