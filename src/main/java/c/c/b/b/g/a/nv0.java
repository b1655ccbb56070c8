/*
 * Writes the stored list into a Bundle under the key android_permissions.
 */
package c.c.b.b.g.a;

import android.os.Bundle;

import java.util.ArrayList;

public final class nv0 implements hz0 {
  public final ArrayList a;

  @Override
  public final void a(Object o) {
    ArrayList permissions = this.a;

    ((Bundle) o).putStringArrayList("android_permissions", permissions);
  }

  public nv0(ArrayList permissions) {
    super();
    this.a = permissions;
  }
}
