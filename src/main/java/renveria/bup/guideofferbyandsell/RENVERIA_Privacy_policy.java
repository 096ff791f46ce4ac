/*
 * Shows a privacy-policy HTML page bundled in the app's assets inside a full-screen WebView.
 * onCreate configures the WebView and then calls init() to start the load. A progress bar stays
 * visible until the page reports that it has finished, and pressing back closes the activity.
 */
package renveria.bup.guideofferbyandsell;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class RENVERIA_Privacy_policy extends AppCompatActivity {

    ProgressBar pbar;
    WebView wv;
    Context context;
    LinearLayout main_lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.renveria_activity_privacy_policy);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = RENVERIA_Privacy_policy.this;

        pbar = findViewById(R.id.progress_bar);
        wv = findViewById(R.id.wv_privacy_policy);
        main_lay = findViewById(R.id.main_lay);

        // The page is fitted to the screen width and allows pinch zoom without on-screen buttons.
        // It is laid out in one column and never served from cache, so the asset is read fresh on
        // each visit.
        WebSettings settings = wv.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv.setScrollbarFadingEnabled(true);

        // Uses a hardware layer on API 19 and newer and falls back to software rendering below
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        init();
    }

    /**
     * Starts the load before the client is attached. Both run on the main thread, so the client is
     * in place before onPageFinished can be delivered.
     */
    public void init() {
        wv.loadUrl("file:///android_asset/Renveria Technology.html");
        wv.requestFocus();
        pbar.setVisibility(View.VISIBLE);
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // onPageFinished may be called more than once per load, and hiding the bar
                    // again does no harm.
                    pbar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
