package ads.core;

import org.json.JSONObject;

/**
 * Runs on whatever executor it is posted to. The JSONObject is held by reference, so changes made
 * before run() are sent.
 */
public final class ActiveViewUpdater implements Runnable
{
    public final AdWebView webView;
    public final JSONObject activeViewData;
    
    public ActiveViewUpdater(final AdWebView webView, final JSONObject activeViewData) {
        this.webView = webView;
        this.activeViewData = activeViewData;
    }
    
    @Override
    public final void run() {
        this.webView.sendEvent("AFMA_updateActiveView", this.activeViewData);
    }
}
