/*
 * Presents a fixed, built-in guide in a full-screen activity, with an adaptive banner ad on screen
 * and an interstitial ad shown on the way out. The guide has five sections: section one has a
 * heading and a body text, section two has a heading and three titled steps, and sections three to
 * five each have a heading, a body text and three titled steps. onCreate creates the banner and
 * starts both ad loads before binding the text views, then data() fills the string fields, which
 * are copied one by one into the matching views. After that, resize() scales the header, back
 * button, background image and text panel to the screen. onBackPressed reads interstitialAd
 * without a null check, so it depends on loadInterstitial having run in onCreate.
 */
package renveria.bup.guideofferbyandsell;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class RENVERIA_MeetUp extends AppCompatActivity {

    /**
     * Created and loaded once in loadInterstitial and read only in onBackPressed. A loaded ad is
     * never replaced, so an activity instance shows at most one interstitial.
     */
    InterstitialAd interstitialAd;

    /**
     * Container layouts whose size is set by resize(), replacing the layout params given in the
     * XML.
     */
    LinearLayout top_bar, para_bg;
    ImageView iv_back, bg_img;
    /**
     * Guide text, assigned only in data(). Each field is copied into the TextView whose name is
     * the same with a tv_ prefix. Section two has no body-text field, so its heading string
     * carries the introduction.
     */
    String m1_title, m1_dec, m2_title,
            m2_S1_title, m2_S1_des, m2_S2_title, m2_S2_des,
            m2_S3_title, m2_S3_des, m3_title, m3_dec, m3_S1_title,
            m3_S1_des, m3_S2_title, m3_S2_des, m3_S3_title, m3_S3_des,
            m4_title, m4_dec, m4_S1_title, m4_S1_des, m4_S2_title,
            m4_S2_des, m4_S3_title, m4_S3_des, m5_title, m5_dec,
            m5_S1_title, m5_S1_des, m5_S2_title, m5_S2_des, m5_S3_title, m5_S3_des;

    /**
     * Built in code rather than declared in the layout, so that its size can be chosen from the
     * screen width before the first load.
     */
    AdView adView;
    /**
     * Layout slot that receives the banner created in onCreate.
     */
    private FrameLayout adContainerView;

    /**
     * One view per string field above, bound in onCreate by the resource id of the same name.
     */
    TextView tv_m1_title, tv_m1_dec, tv_m2_title,
            tv_m2_S1_title, tv_m2_S1_des, tv_m2_S2_title, tv_m2_S2_des,
            tv_m2_S3_title, tv_m2_S3_des, tv_m3_title, tv_m3_dec, tv_m3_S1_title,
            tv_m3_S1_des, tv_m3_S2_title, tv_m3_S2_des, tv_m3_S3_title, tv_m3_S3_des,
            tv_m4_title, tv_m4_dec, tv_m4_S1_title, tv_m4_S1_des, tv_m4_S2_title,
            tv_m4_S2_des, tv_m4_S3_title, tv_m4_S3_des, tv_m5_title, tv_m5_dec,
            tv_m5_S1_title, tv_m5_S1_des, tv_m5_S2_title, tv_m5_S2_des, tv_m5_S3_title, tv_m5_S3_des;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window. It is added before the content view is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.renveria_activity_meet_up);
        // The completion callback is empty, and both ad loads start right after this call without
        // waiting for it to finish.
        MobileAds.initialize(RENVERIA_MeetUp.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(RENVERIA_MeetUp.this);
        // The banner ad unit comes from a string resource, so it can change without code edits.
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The banner is attached before loading, so a returned ad appears in the container without
        // further steps.
        adContainerView.addView(adView);
        loadBanner();
        // This must run in onCreate because onBackPressed dereferences interstitialAd
        // unconditionally.
        loadInterstitial();
        tv_m1_title = findViewById(R.id.tv_m1_title);
        tv_m1_dec = findViewById(R.id.tv_m1_dec);
        tv_m2_title = findViewById(R.id.tv_m2_title);
        tv_m2_S1_title = findViewById(R.id.tv_m2_S1_title);
        tv_m2_S1_des = findViewById(R.id.tv_m2_S1_des);
        tv_m2_S2_title = findViewById(R.id.tv_m2_S2_title);
        tv_m2_S2_des = findViewById(R.id.tv_m2_S2_des);
        tv_m2_S3_title = findViewById(R.id.tv_m2_S3_title);
        tv_m2_S3_des = findViewById(R.id.tv_m2_S3_des);
        tv_m3_title = findViewById(R.id.tv_m3_title);
        tv_m3_dec = findViewById(R.id.tv_m3_dec);
        tv_m3_S1_title = findViewById(R.id.tv_m3_S1_title);
        tv_m3_S1_des = findViewById(R.id.tv_m3_S1_des);
        tv_m3_S2_title = findViewById(R.id.tv_m3_S2_title);
        tv_m3_S2_des = findViewById(R.id.tv_m3_S2_des);
        tv_m3_S3_title = findViewById(R.id.tv_m3_S3_title);
        tv_m3_S3_des = findViewById(R.id.tv_m3_S3_des);
        tv_m4_title = findViewById(R.id.tv_m4_title);
        tv_m4_dec = findViewById(R.id.tv_m4_dec);
        tv_m4_S1_title = findViewById(R.id.tv_m4_S1_title);
        tv_m4_S1_des = findViewById(R.id.tv_m4_S1_des);
        tv_m4_S2_title = findViewById(R.id.tv_m4_S2_title);
        tv_m4_S2_des = findViewById(R.id.tv_m4_S2_des);
        tv_m4_S3_title = findViewById(R.id.tv_m4_S3_title);
        tv_m4_S3_des = findViewById(R.id.tv_m4_S3_des);
        tv_m5_title = findViewById(R.id.tv_m5_title);
        tv_m5_dec = findViewById(R.id.tv_m5_dec);
        tv_m5_S1_title = findViewById(R.id.tv_m5_S1_title);
        tv_m5_S1_des = findViewById(R.id.tv_m5_S1_des);
        tv_m5_S2_title = findViewById(R.id.tv_m5_S2_title);
        tv_m5_S2_des = findViewById(R.id.tv_m5_S2_des);
        tv_m5_S3_title = findViewById(R.id.tv_m5_S3_title);
        tv_m5_S3_des = findViewById(R.id.tv_m5_S3_des);
        iv_back = findViewById(R.id.iv_back);

        top_bar = findViewById(R.id.top_bar);
        bg_img = findViewById(R.id.bg_img);
        para_bg = findViewById(R.id.para_bg);

        // The back icon goes through onBackPressed, so it takes the same interstitial-or-exit path
        // as the system back button.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Fills every string field. Until this runs, all of them are null.
        data();
        tv_m1_title.setText(m1_title);
        tv_m1_dec.setText(m1_dec);

        tv_m2_title.setText(m2_title);
        tv_m2_S1_title.setText(m2_S1_title);
        tv_m2_S1_des.setText(m2_S1_des);
        tv_m2_S2_title.setText(m2_S2_title);
        tv_m2_S2_des.setText(m2_S2_des);
        tv_m2_S3_title.setText(m2_S3_title);
        tv_m2_S3_des.setText(m2_S3_des);

        tv_m3_title.setText(m3_title);
        tv_m3_dec.setText(m3_dec);
        tv_m3_S1_title.setText(m3_S1_title);
        tv_m3_S1_des.setText(m3_S1_des);
        tv_m3_S2_title.setText(m3_S2_title);
        tv_m3_S2_des.setText(m3_S2_des);
        tv_m3_S3_title.setText(m3_S3_title);
        tv_m3_S3_des.setText(m3_S3_des);

        tv_m4_title.setText(m4_title);
        tv_m4_dec.setText(m4_dec);
        tv_m4_S1_title.setText(m4_S1_title);
        tv_m4_S1_des.setText(m4_S1_des);
        tv_m4_S2_title.setText(m4_S2_title);
        tv_m4_S2_des.setText(m4_S2_des);
        tv_m4_S3_title.setText(m4_S3_title);
        tv_m4_S3_des.setText(m4_S3_des);

        tv_m5_title.setText(m5_title);
        tv_m5_dec.setText(m5_dec);
        tv_m5_S1_title.setText(m5_S1_title);
        tv_m5_S1_des.setText(m5_S1_des);
        tv_m5_S2_title.setText(m5_S2_title);
        tv_m5_S2_des.setText(m5_S2_des);
        tv_m5_S3_title.setText(m5_S3_title);
        tv_m5_S3_des.setText(m5_S3_des);
        // Runs last, so the sizes computed from the screen replace whatever the inflated layout
        // set.
        resize();
    }

    /**
     * Scales each fixed design size by the real screen size, multiplying before dividing so
     * integer division loses only the fraction. For example, on a 720x1280 screen the top bar
     * becomes 720x100 and the back button 48x40. The background image becomes 720x396 and the text
     * panel 654x933, where 1400*1280/1920 = 933.33 is truncated.
     */
    private void resize() {
        // These values are physical pixels, not dp, so the results go straight into layout params
        // as pixel sizes.
        DisplayMetrics display = getResources().getDisplayMetrics();
        int width = display.widthPixels;
        int height = display.heightPixels;

        // sizes are designed for a 1080x1920 screen and scaled to the actual one
        int pwidth = 1080, pheight = 1920;
        int dwidth = 0, dheight = 0;

        // This is always the full screen width.
        dwidth = width * pwidth / pwidth;
        // The bar takes 150/1920 of the screen height, which is 160 px on a 2048 px tall screen.
        dheight = height * 150 / pheight;
        // Each params class has to match the type of that view's parent in the layout:
        // LinearLayout for the bar and back button, RelativeLayout for the image and panel.
        LinearLayout.LayoutParams topbar = new LinearLayout.LayoutParams(dwidth, dheight);
        top_bar.setLayoutParams(topbar);

        // The back button is 72x60 in design units, so it shrinks and grows with the screen in
        // both directions independently.
        dwidth = width * 72 / pwidth;
        dheight = height * 60 / pheight;
        LinearLayout.LayoutParams back_btn = new LinearLayout.LayoutParams(dwidth, dheight);
        iv_back.setLayoutParams(back_btn);

        dwidth = width * pwidth / pwidth;
        dheight = height * 594 / pheight;
        RelativeLayout.LayoutParams bg = new RelativeLayout.LayoutParams(dwidth, dheight);
        // With no vertical rule, the image stays at the top of its RelativeLayout parent, centred
        // across it.
        bg.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bg_img.setLayoutParams(bg);

        // Operands are written in the other order here, but the result is the same width*981/1080
        // scaling.
        dwidth = 981 * width / pwidth;
        dheight = 1400 * height / pheight;
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(dwidth, dheight);
        // The 1400-unit panel is pinned to the bottom and centred, leaving about 49 units of
        // margin on each side at 1080 wide.
        para.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        para.addRule(RelativeLayout.CENTER_HORIZONTAL);
        para_bg.setLayoutParams(para);
    }

    /**
     * Plain assignments of literal strings, called once from onCreate before any field is read.
     * The texts are not taken from resources, so this method is the only place to edit them.
     */
    public void data() {
        m1_title = "GETTING STARTED THE MEETUP";
        // Section two has no description field, so this heading string holds the whole
        // introduction shown above its three steps.
        m2_title = "WANT TO MAKE YOUR ACCOUNT LOOK LIKE JORDAN'S? YOU WILL HELP OTHER BUYERS AND SELLERS KNOW THEY CAN TRUST YOU FOR APOSITIVE OFFERUP EXPERIENCE. FOLLOW THESE STEPS:";
        m2_S1_title = "Step One: Complete email, phone, and Facebook verifications";
        m2_S2_title = "Step Two: Set a profile picture";
        m2_S3_title = "Step Three. Start Engaging";
        m3_title = "LISTING AN ITEM";
        m3_S1_title = "Step One: Take High-Quality Pictures";
        m3_S2_title = "Step Two: Write a Detailed Description and Clear Title";
        m3_S3_title = "Step Three: Be Responsive";
        m4_title = "FINDING AN ITEM";
        m4_S1_title = "Step One: Create Boards";
        m4_S2_title = "Step Two: Try Different Searches";
        m4_S3_title = "Step Three: Set Search Alerts";
        m5_title = "COMPLETING A MEETUP";
        m5_S1_title = "Step One: Find a Community Meetup Spot";
        m5_S2_title = "Step Two: Bring a Friend";
        m5_S3_title = "Step Three: Leave a Rating";

        // A "\n" in these strings shows as a line break inside the single TextView, which splits
        // the text into paragraphs.
        m1_dec = "Once you create an account, there are a few things you can do right away to help make your profile stand out.Seasoned buyers and sellers respond to profiles that have a solid reputation, and this can put brand-new accounts at a disadvantage. So you have to make your account stand out in other ways.\nYou can use the app to help establish your credibility and build trust with your online neighbors. Your OfferUp reputation is broken down into a few different pieces: the number of ratings and positive reviews you have, profile badges you earn and overall profile completeness, and response rates. Potential buyers and sellers can click into your profile to learn more about how you conduct yourself on the app. When your account is still brand-new it helps to take the time to start building your reputation.\nIdeal profiles look something like Jordan’s, an account that specializes in selling homewares and antique coins out of Los Angeles, CA.";

        m2_S1_des = "When you create your account, we ask you to complete your phone and email verification right away. You can skip these steps, but having these profile badges shows other members that you are the real deal. It can really improve their trust in your transaction. Confirming Facebook helps to let people know that you are who you say you are. It’s also an easy login option that notifies you when your Facebook friends are buying and selling on OfferUp, too!";

        // Doubled "\n" leaves a blank line between the numbered items and the paragraphs.
        m2_S2_des = "You can set two different profile pictures on OfferUp:\n\n1 )Profile picture. Other users see this on the items you post or in messages.\n\n2 )Header picture. This is visible only from your profile page.\n\nThese pictures show anyone on the app who you are (so they know who to look for when you meet) and your interests (to help drive connections with like-minded users). Most people are more likely to engage with someone who takes the time to share more about who they are, versus an empty profile that hasn’t been customized yet.\n\nPro Tip: OfferUp has an identity verification check that gives you a profile badge: TruYou. This badge means you’ve completed mobile phone verification, and submitted a selfie.";

        m2_S3_des = "There’s only one way to collect ratings and display a reply rate: communicate with other OfferUp users! Your profile page displays the number of purchases or sales you’ve completed, as well as how many attribution ratings you receive. Other users rate people based on their communicativeness, friendliness, reliability, timeliness, and whether or not an item was as described.\n";

        m3_dec = "A great way to start engaging with other OfferUp community members is to post items that you’d like to sell. The tips below can show you how easy it is to post, and what tactics work best for attracting buyers.";

        m3_S1_des = "Every year, people buy and sell millions of items on OfferUp. There are lots of similar items, so you need a way to set your items apart from the competition. One of the easiest ways is to take high-quality pictures.The pictures you take are also a great way to create an aesthetic or a brand. If you’re someone who plans on selling a lot of items on OfferUp, like Priya in our example above, potential buyers will start to recognize your items straight from the feed, and are therefore more likely to buy from you again in the future.";

        m3_S2_des = "What you title an item is important since it’s the first thing buyers see. Keep it short and sweet, and avoid using special characters or emojis to make sure more people see what you list.\nHere’s a good practice for writing descriptions: if you were looking for that exact item, what would you want to know about it? By putting yourself in a buyer’s shoes, you’re able to answer questions for the buyer before they have to ask. That means your buyer can get right to making an offer.\nTake a look at Elliot from Renton, Washington:He mainly sells houseplants, and while he takes excellent pictures, he also writes detailed descriptions for each plant. When you’re writing a description, share details like size and weight. Also, include any similar terms that a buyer might search, or maintenance tips if you’re selling an item that requires care or special handling.\nIn this example, Elliot titled the plant a “Black Pagoda Lipstick plant,” but he also wrote “pothos” in the description, which is another popular term. There’s no limit to how many terms you can include in a post, but keep in mind that it’s against our guidelines to use unrelated keywords to boost item views.";

        m3_S3_des = "Setting a great price will help pique a buyer’s interest, but being a responsive seller is what seals the deal. If you’re selling popular items like lamps, side tables, and couches, sometimes a buyer is messaging about more than one item. To secure that sale, speed is your greatest tool. Being more responsive will also increase the reply rate displayed on your profile and help boost your OfferUp reputation.Here is the breakdown for reply -rates on OfferUp:\n-Responds in a few minutes\n-Responds in one hour\n-Responds in a few hours\n-Responds in a day\nAim to respond in at most a few hours. Responding in a day means it takes you on average between 12–24 hours to respond to messages, and that’s too long for buyers that need an item right away!";

        m4_dec = "There are millions of items to discover on OfferUp, in almost any category you can think of: boats, electronics, and some of the latest fashion in clothing and shoes. With so many options right at your fingertips, it might seem overwhelming to find the perfect item. We have suggestions to help keep things simple, narrow down your options, and find the right seller.";

        m4_S1_des = "Use OfferUp Boards to organize items you’re looking at and easily share items with the people in your life. If you’re planning a Friendsgiving, create a board to make sure you have all the plates and silverware you need before the big day. As you scroll, you might see some items that you need to save for, and boards are a great way to easily see if an item is still available as you save money for your purchases. You can also use them as a style board to keep track of design looks you like.";

        m4_S2_des = "The best thing you can do to see more of the items you want is to use as many keywords as you can. When you first start searching, and if you’re looking for a particular item, start with brand, model, and year if it applies. Once you’ve looked through all the options under that search, take something out and try again.\nCars are a great example. You might be looking for a red 1984 Ford Bronco. If you don’t find that exact car, take out one keyword and try again, excluding the color this time.\nDifferent searches make using boards more important, so as you find different ways to search for one item, keep track of the items you love to find them more easily.";

        m4_S3_des = "The only way to be notified when new items post is to set a search alert. After you’ve looked through all results, or if you don’t find an item right away, you’ll see the option to set a search alert. For rare items that don’t pop up as often, or if you’re adding to a collection, getting an immediate alert about a new item is a huge bonus!If you’re in a busy market like Seattle, Los Angeles, or Phoenix, you’re up against some serious competition. Highly sought-after items like the latest phone, or NFL jerseys will go fast, so setting a search alert might give you a leg up.";

        m5_dec = "After you’ve created your profile, and either listed or found an item, the time will come for you to meet with the buyer or seller to complete a transaction. Should you meet at a grocery store, or a bank? If they’re coming from a distance, should you meet halfway? No two OfferUp meetups are alike, but developing good practices will help make them all good experiences.";

        m5_S1_des = "The best place to meet with a buyer or seller on OfferUp is a crowded and well-lit location with video surveillance. There are many places that fit the description, but to make things a little easier, we’ve partnered with hundreds of businesses and police departments across the nation to bring you locations for our Community Meetup Spots in the app.\nTo find a Community Meetup Spot near you, tap the location icon in any message thread in the app. From there, locations closest to you will appear automatically, but you can also search for Community Meetup Spots in other towns or cities if you’ll be traveling.Once you’ve found a location that works for both of you, you can send the location in the app so your buyer or seller knows exactly where to go. You can see a full list of locations at safetradespots.com, which is the only comprehensive database of safe trade locations in the nation.";

        m5_S2_des = "If you’re meeting with a buyer or seller for the first time, it’s wise to bring a friend. Having someone with you makes the experience a little easier, and if it’s your first time, you’ll be more comfortable having someone familiar with you while you try something new. Plus, if you’re exchanging something heavy like furniture, having extra muscle will come in handy.";

        m5_S3_des = "After an item is marked sold, both the buyer and seller will receive a popup in the app to complete a rating. As you complete ratings, your attributes will grow and so will your reputation on OfferUp. All buyers and sellers want to meet with strong community members that they can trust, and before meeting with someone new we always recommend looking at a profile to learn more about them.If you found a great item, but the account hasn’t been filled in yet, it’s best to trust your gut. If something seems too good to be true, it probably is. Avoid meeting late at night or at someone’s home, but keep in mind that your account was new once, and with the help of the OfferUp community you were able to take the steps to build your reputation.";
    }

    /**
     * The size must be set before loadAd, which is why getAdSize runs first. The request object
     * comes from ConsentSDK for this activity.
     */
    private void loadBanner() {

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(ConsentSDK.getAdRequest(RENVERIA_MeetUp.this));
    }

    /**
     * Converts the window width from pixels to dp, which is the unit the adaptive banner API
     * expects. For example, 1080 px at density 2.75 gives 392 dp after truncation. The SDK then
     * picks the anchored banner height for that width in the current orientation.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates toward zero, so the banner is never wider than the screen.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            // The listener is attached just before showing, so finish() is bound to this one
            // display.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
            interstitialAd.show();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Makes a single load request when the activity is created, with the ad unit from a string
     * resource and a request from ConsentSDK. No reload follows a failure, so a failed load means
     * onBackPressed takes the plain exit path.
     */
    private void loadInterstitial() {

        interstitialAd = new InterstitialAd(RENVERIA_MeetUp.this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(RENVERIA_MeetUp.this));
    }
}
