/*
 * Robolectric tests that launch RENVERIA_MeetUp on a 360x640dp xhdpi screen and check its guide
 * text, the pixel sizes of its laid-out views, its banner and what the back button does. launch
 * builds a fresh activity through setup() before each test, and text and assertSize read views by
 * id from it. The back-button tests depend on the InterstitialAd stub, where show() uses up a
 * loaded ad and reports it closed at once.
 */
package renveria.bup.guideofferbyandsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RENVERIA_MeetUpTest {

    private RENVERIA_MeetUp activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(RENVERIA_MeetUp.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertSize(int id, int width, int height) {
        View view = activity.findViewById(id);
        // Both dimensions go into one string, so a failure shows the whole actual size rather than
        // only the first one that differs.
        assertEquals(width + "x" + height, view.getWidth() + "x" + view.getHeight());
    }

    @Test
    public void showsTheGuideInResizedLayout() {
        assertEquals("GETTING STARTED THE MEETUP", text(R.id.tv_m1_title));
        assertTrue(text(R.id.tv_m3_dec).startsWith("A great way to start engaging"));
        assertEquals("Step Three: Leave a Rating", text(R.id.tv_m5_S3_title));
        assertTrue(text(R.id.tv_m5_S3_des).startsWith("After an item is marked sold"));

        // Sizes are in pixels after layout: 720 is the full 360dp screen width.
        assertSize(R.id.top_bar, 720, 100);
        assertSize(R.id.iv_back, 48, 40);
        assertSize(R.id.bg_img, 720, 396);
        assertSize(R.id.para_bg, 654, 933);
    }

    @Test
    public void showsBannerOfScreenWidth() {
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        AdView adView = (AdView) container.getChildAt(0);
        assertEquals("ca-app-pub-3940256099942544/9214589741", adView.getAdUnitId());
        // The adaptive size is in dp, so the full width is 360 here, not the 720 px used above.
        assertEquals(360, adView.getAdSize().getWidth());
    }

    @Test
    public void backShowsInterstitialThenFinishes() {
        assertTrue(activity.interstitialAd.isLoaded());
        activity.findViewById(R.id.iv_back).performClick();
        // show() clears the loaded flag, so false here proves the click showed the ad before
        // finishing.
        assertFalse(activity.interstitialAd.isLoaded());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishesWhenNoInterstitialIsReady() {
        // Uses up the ad that setup loaded, so the click finds none ready.
        activity.interstitialAd.show();
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
