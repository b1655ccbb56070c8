/*
 * Copies two boolean flags from the render settings into the target, which must be a Bundle. When
 * the settings are null, the bundle is left unchanged.
 */
package ads.core;

import android.os.Bundle;

/** <p>Writes renderer flags into bundle.</p>*/
public final class RenderFlagsBundler implements BundleWriter {

  public final RenderSettings renderParams;

  public RenderFlagsBundler(RenderSettings renderParams) {
    this.renderParams = renderParams;
  }

  @Override
  public final void writeTo(Object target) {
    Bundle bundle = (Bundle) target;
    if (this.renderParams != null) {
      bundle.putBoolean("render_in_browser", this.renderParams.renderInBrowser());
      bundle.putBoolean("disable_ml", this.renderParams.disableMl());
    }
  }
}
