/*
 * Factory whose get() pulls one value from each of five providers and constructs a new pv0 from
 * them. Nothing is cached between calls.
 */
package ads.core;

import ads.core.a61;
import ads.core.hs1;
import ads.core.o51;
import ads.core.oz;
import ads.core.pv0;

public final class ContextualFactory implements hs1 {
    public final Provider<a61> configProvider;
    public final Provider<oz> componentProvider;
    public final Provider<o51> contextProvider;
    public final Provider<String> stringProvider1;
    public final Provider<String> stringProvider2;

    /**
     * The constructor and create() take the two string providers first, then component, config and
     * context, and get() hands the values to pv0 in that same order.
     */
    public ContextualFactory(Provider<String> stringProvider1, Provider<String> stringProvider2, Provider<oz> componentProvider, Provider<a61> configProvider, Provider<o51> contextProvider) {
        this.stringProvider1 = stringProvider1;
        this.stringProvider2 = stringProvider2;
        this.componentProvider = componentProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static equivalent of the constructor with the same parameter order.
     */
    public static ContextualFactory create(Provider<String> stringProvider1, Provider<String> stringProvider2, Provider<oz> componentProvider, Provider<a61> configProvider, Provider<o51> contextProvider) {
        return new ContextualFactory(stringProvider1, stringProvider2, componentProvider, configProvider, contextProvider);
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so stringProvider1 is queried first and
        // contextProvider last. Each call returns a distinct pv0.
        return new pv0(this.stringProvider1.get(), this.stringProvider2.get(), this.componentProvider.get(), this.configProvider.get(), this.contextProvider.get());
    }
}
