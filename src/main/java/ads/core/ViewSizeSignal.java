/*
 * When a view is present, calls a reflected static method with the view, the display metrics and a
 * flag value, then parses the string it returns into ViewMetrics. Three of the parsed values, or
 * four when the flag is true, go into a new ViewGeometry message, which is then set on the shared
 * signals builder. With a null view nothing is written.
 */
package ads.core;

import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

/** <p>Collects metrics of the given view, if one exists.</p>*/
public final class ViewSizeSignal extends ReflectionSignal {

  public final View view;

  public ViewSizeSignal(
      SignalContext signalContext,
      String className,
      String methodName,
      SignalsProto.Builder signalsBuilder,
      int signalIndex,
      View view) {
    super(signalContext, className, methodName, signalsBuilder, signalIndex, 57);
    this.view = view;
  }

  @Override
  public final void run() throws IllegalAccessException, InvocationTargetException {
    if (this.view != null) {
      Flag<Boolean> extendedFlag = FlagDefinitions.viewMetricsExtended;
      // The flag is read once and used both as the method argument and to decide on the fourth
      // value. A null value would fail unboxing at the if below.
      Boolean extended = ClientSingletons.instance.flags.get(extendedFlag);
      DisplayMetrics displayMetrics =
          signalContext.context.getResources().getDisplayMetrics();

      String metrics =
          ((String)
              method.invoke(
                  null,
                  this.view,
                  displayMetrics,
                  extended));

      ViewMetrics viewShim = new ViewMetrics(metrics);
      ProtoMessage.Builder builder =
          (SignalsProto.ViewGeometry.Builder) SignalsProto.ViewGeometry.zzkj.createBuilder();
      // Each value goes through the copy-on-write guard and then sets its own bit in zzdl: 4, 8,
      // 0x10 and then 0x20 for the optional fourth value.
      long first = viewShim.firstValue;
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      SignalsProto.ViewGeometry geometry = (SignalsProto.ViewGeometry) builder.instance;
      geometry.zzdl |= 4;
      geometry.zzkf = first;
      long second = viewShim.secondValue;
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      SignalsProto.ViewGeometry geometry1 = (SignalsProto.ViewGeometry) builder.instance;
      geometry1.zzdl |= 8;
      geometry1.zzkg = second;
      long third = viewShim.thirdValue;
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      SignalsProto.ViewGeometry geometry2 = (SignalsProto.ViewGeometry) builder.instance;
      geometry2.zzdl |= 0x10;
      geometry2.zzkh = third;
      // The fourth value, and its 0x20 bit, is written only when the extended flag is true.
      if (extended) {
        long fourth = viewShim.fourthValue;
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        SignalsProto.ViewGeometry geometry3 = (SignalsProto.ViewGeometry) builder.instance;
        geometry3.zzdl |= 0x20;
        geometry3.zzki = fourth;
      }

      ProtoMessage.Builder signals = this.signalsBuilder;
      // The geometry is built before the outer builder is touched, and the outer builder gets its
      // own copy-on-write guard before the geometry is set on it.
      SignalsProto.ViewGeometry built = (SignalsProto.ViewGeometry) builder.build();
      if (signals.isBuilt) {
        signals.copyOnWrite();
        signals.isBuilt = false;
      }
      SignalsProto.setViewGeometry((SignalsProto) signals.instance, built);
    }
  }
}
