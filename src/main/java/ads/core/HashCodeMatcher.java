/*
 * Holds an expected hash code string plus request info and an executor, and tests whether a string
 * map carries that same value under the key hashCode. Two p4 listeners wrapping this object are
 * created per instance.
 */
package ads.core;

import android.text.TextUtils;

import ads.core.bv;
import ads.core.p4;
import ads.core.t8;
import ads.core.uu;
import ads.core.wu;

import java.util.Map;
import java.util.concurrent.Executor;

public final class HashCodeMatcher {
    public final String hashCode;
    public final p4<Object> hashCodeListener = new uu(this);
    public final t8 adRequestInfo;
    public final Executor executor;
    public bv adSignalsListener;
    public final p4<Object> signalListener = new wu(this);

    public HashCodeMatcher(String str, t8 adRequestInfo, Executor executor) {
        this.hashCode = str;
        this.adRequestInfo = adRequestInfo;
        this.executor = executor;
    }

    /**
     * A null map, a missing key or an empty value gives false; otherwise the comparison is an
     * exact, case-sensitive equals. For example, {hashCode=abc} matches only when hashCode is
     * "abc".
     */
    public final boolean matchesHashCode(Map<String, String> map) {
        if (map == null) {
            return false;
        }
        String str = map.get("hashCode");
        return !TextUtils.isEmpty(str) && str.equals(this.hashCode);
    }
}
