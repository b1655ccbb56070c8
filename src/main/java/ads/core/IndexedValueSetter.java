package ads.core;

/**
 * Sets a value at an index. It may throw IndexedValueException.
 */
public interface IndexedValueSetter
{
    void setIndexedValue(final int p0, final Object p1) throws IndexedValueException;
}
