/*
 * hu1 subclass created with the fixed value 76. Its a() invokes f_2 with a null receiver and b.a,
 * maps the Boolean result to fe0.ENUM_TRUE or ENUM_FALSE, and writes that flag into the builder's
 * message through a30.e.
 */
package ads.core;

import ads.core.a30;
import ads.core.fe0;
import ads.core.hu1;
import ads.core.tn1;
import ads.core.us1;

import java.lang.reflect.InvocationTargetException;

public final class BooleanFlagUpdater extends hu1 {
    public BooleanFlagUpdater(us1 source, String str, String str2, a30.b_2 message, int i) {
        super(source, str, str2, message, i, 76);
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        // Unboxing a null result would throw NullPointerException.
        boolean booleanValue = ((Boolean) f_2.invoke(null, b.a)).booleanValue();
        tn1.a_2 builder = this.e;
        fe0 flag = booleanValue ? fe0.ENUM_TRUE : fe0.ENUM_FALSE;
        // When d is set, h() is called and d is cleared before the write, so later calls skip that
        // step until d is set again.
        if (builder.d) {
            builder.h();
            builder.d = false;
        }
        a30.e((a30) builder.c_4, flag);
    }
}
