/*
 * Writes a three-state flag into the shared signals builder from a boolean that a reflected static
 * method returns when given the app context. The failure value is written first, so the flag keeps
 * it if the setting does not exist. Any other error raised by the invoked method reaches the
 * caller unchanged.
 */
package ads.core;

import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;

/* Reads a boolean setting through reflection; a missing setting keeps the failure state.*/
public final class AdIdSettingsSignal extends ReflectionSignal {

  public AdIdSettingsSignal(
      SignalContext signalContext, String className, String methodName, SignalsProto.Builder signalsBuilder, int signalIndex) {
    super(signalContext, className, methodName, signalsBuilder, signalIndex, 49);
  }

  @Override
  public final void run()
      throws IllegalAccessException, InvocationTargetException {
    // While the builder is marked built, it is copied before the write and the mark is cleared;
    // the same guard comes before the second write below.
    ProtoMessage.Builder builder = this.signalsBuilder;
    BooleanSignal failure = BooleanSignal.ENUM_FAILURE;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    SignalsProto.setSettingFlag((SignalsProto) builder.instance, failure);

    try {
      boolean limitAdTrackingEnabled =
          ((Boolean)
              method.invoke(
                  null,
                  signalContext.context));

      ProtoMessage.Builder resultBuilder = this.signalsBuilder;
      // A true result is stored as ENUM_TRUE and false as ENUM_FALSE, replacing the failure value
      // written above.
      BooleanSignal result = limitAdTrackingEnabled ? BooleanSignal.ENUM_TRUE : BooleanSignal.ENUM_FALSE;
      if (resultBuilder.isBuilt) {
        resultBuilder.copyOnWrite();
        resultBuilder.isBuilt = false;
      }
      SignalsProto.setSettingFlag((SignalsProto) resultBuilder.instance, result);

    } catch (InvocationTargetException exception) {
      // Only a missing-setting error is swallowed, which leaves ENUM_FAILURE in place; every other
      // cause is rethrown as the original InvocationTargetException.
      if (!(exception.getTargetException() instanceof Settings.SettingNotFoundException)) {
        throw exception;
      }
    }
  }
}
