package ads.core;

import android.os.Bundle;

/**
 * Pairs a key with an extras Bundle.
 */
public final class NamedBundle
{
    public final String key;
    public final Bundle extras;
    
    /**
     * The second argument is not stored.
     */
    public NamedBundle(final String key, final String s, final Bundle extras) {
        this.key = key;
        this.extras = extras;
    }
}
