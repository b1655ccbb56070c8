package c.c.b.b.a;

import android.content.Context;

/**
 * Stand-in for the mobile-ads SDK's banner view (under the name the game calls).
 */
public class f extends g {
    public e size;
    public String unitId;
    public b_2 listener;

    public f(Context context) {
        super(context);
    }

    public void setAdSize(e size) {
        this.size = size;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }
}
