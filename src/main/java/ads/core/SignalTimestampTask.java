package ads.core;

import java.lang.reflect.InvocationTargetException;

public final class SignalTimestampTask extends SignalTask
{
    public final boolean isEnabled;
    
    public SignalTimestampTask(final SignalContext signalContext, final String s, final String s2, final AdSignals.SignalType signalType, final int n) {
        super(signalContext, s, s2, signalType, n, 61);
        this.isEnabled = signalContext.timestampEnabled;
    }
    
    @Override
    public final void collectSignal() throws IllegalAccessException, InvocationTargetException {
        // This invokes a static method, and its boxed Long is unboxed, so a null result would
        // throw.
        final long longValue = (Long)this.method.invoke(null, this.signalContext.context, this.isEnabled);
        synchronized (this.builder) {
            final LiteMessage.Builder builder = this.builder;
            // An already built message is copied before it is changed, so earlier built values
            // stay unchanged.
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            final AdSignals signals = (AdSignals)builder.instance;
            // The bit and the timestamp are written together under the builder lock.
            signals.bitField |= 0x800000;
            signals.signalTimestamp = longValue;
        }
    }
}
