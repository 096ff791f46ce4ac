/*
 * Launches RENVERIA_Privacy_policy and checks three things in order: the WebView was pointed at a
 * bundled HTML asset that really contains the policy, the progress bar stays visible until the
 * page reports it has finished, and back finishes the activity.
 */
package renveria.bup.guideofferbyandsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RENVERIA_Privacy_policyTest {

    @Test
    public void showsBundledPolicyUntilBack() throws Exception {
        RENVERIA_Privacy_policy activity = Robolectric.buildActivity(RENVERIA_Privacy_policy.class).setup().get();
        WebView webView = activity.findViewById(R.id.wv_privacy_policy);
        ShadowWebView shadow = shadowOf(webView);
        String url = shadow.getLastLoadedUrl();
        assertEquals("file:///android_asset/Renveria Technology.html", url);
        // Stripping the prefix gives the asset path, so the test reads the same file the WebView
        // was given and checks its content, not only the URL.
        try (InputStream page = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("<h1>Privacy Policy</h1>"));
            assertTrue(html.contains("advertising identifier"));
        }

        View progressBar = activity.findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        // Robolectric's WebView loads nothing, so the test calls the activity's client by hand to
        // stand in for the page finishing.
        shadow.getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, progressBar.getVisibility());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
