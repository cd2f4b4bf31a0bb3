package unnamed;

import android.webkit.WebViewClient;

/**
 * The privacy policy page's WebViewClient: links open inside the page.
 */
public class PolicyWebViewClient extends WebViewClient {
}
