// Stand-in for a Google Mobile Ads internal (invented name): a provider of the app context.
package adcore;

import android.content.Context;

public interface ContextSource extends Provider {
    @Override
    Context get();
}
