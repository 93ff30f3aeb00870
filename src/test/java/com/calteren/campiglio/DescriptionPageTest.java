/*
 * Robolectric tests that launch DescriptionPageActivity with an ItemChildren in its intent, under
 * TestGeneral as the Application. They check what the page shows, how it survives recreation and a
 * missing item, its tablet background, its Wami and analytics hits, and its share and home
 * actions. The items come from a rich JSON fixture and an almost bare one.
 */
package com.calteren.campiglio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calteren.wamiAPP.DescriptionPageActivity;
import com.calteren.wamiAPP.R;
import com.calteren.wamiAPP.json.category.ItemChildren;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestGeneral.class)
public class DescriptionPageTest {

	/**
	 * org.json accepts these unquoted keys and single-quoted strings.
	 */
	private static final String FULL = "{id:42, title:'Rifugio', subtitle:'Sul lago', description:'A **great** hut',"
			+ " color:3368652, image:'hut.png', rootName:'Dormire',"
			+ " extraFields:{sitoWeb:'www.hut.example', telefono:'0465 123', indirizzo:'Via Roma 1'}}";
	/**
	 * No subtitle, image or extra fields, for the hiding and short-share cases.
	 */
	private static final String BARE = "{id:7, title:'Malga', description:'Plain'}";

	@Before
	public void setUp() {
		// TestGeneral.requests is static, so it is emptied to keep earlier tests' requests out of
		// this one.
		TestGeneral.requests.clear();
	}

	private static ActivityController<DescriptionPageActivity> open(String json) throws Exception {
		// The item goes in as a Parcelable, so its JSON string round trip is exercised too.
		// setup() drives the activity to resumed and visible.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DescriptionPageActivity.class)
				.putExtra("itemChildren", new ItemChildren(new JSONObject(json)));
		return Robolectric.buildActivity(DescriptionPageActivity.class, intent).setup();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString().trim();
	}

	private static boolean imageLoaded(Activity activity, int id) throws InterruptedException {
		ImageView image = activity.findViewById(id);
		// Up to 40 rounds, each advancing the main looper 250 ms and sleeping 50 ms so Picasso's
		// worker can finish. That is at most 10 s of looper time and about 2 s of real time.
		for (int i = 0; i < 40 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			Thread.sleep(50);
		}
		return image.getDrawable() instanceof BitmapDrawable;
	}

	private static Intent share(Activity activity, int choice) {
		// Item 0 of the options menu is taken as share. The dialog indices follow ShareManager's
		// order: 0 Facebook, 1 Twitter, 2 other apps.
		shadowOf(activity).clickMenuItem(shadowOf(activity).getOptionsMenu().getItem(0).getItemId());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void showsTextsMarkdownImageAndColourAndHidesWhatIsMissing() throws Exception {
		DescriptionPageActivity activity = open(FULL).get();
		assertEquals("Rifugio", text(activity, R.id.description_title));
		assertEquals("Sul lago", text(activity, R.id.description_subtitle));
		Spanned content = (Spanned) ((TextView) activity.findViewById(R.id.description_content)).getText();
		assertEquals("A great hut", content.toString().trim());
		// After markdown the text is "A great hut", so "great" spans characters 2 to 7 and must
		// carry a bold StyleSpan.
		assertEquals(Typeface.BOLD, content.getSpans(2, 7, StyleSpan.class)[0].getStyle());
		View bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
		// The item's color integer must become the action bar container's background, read through
		// its private mBackground field.
		assertEquals(Color.rgb(0x33, 0x66, 0xCC), ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());
		assertTrue(imageLoaded(activity, R.id.headerImage));

		activity = open(BARE).get();
		assertEquals(View.GONE, activity.findViewById(R.id.description_subtitle).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.headerImage).getVisibility());
	}

	@Test
	public void keepsTextsWhenRecreated() throws Exception {
		// recreate() destroys the activity and builds a new one from the same intent and saved
		// state.
		DescriptionPageActivity activity = open(FULL).recreate().get();
		assertEquals("Rifugio", text(activity, R.id.description_title));
		assertEquals("A great hut", text(activity, R.id.description_content));
	}

	@Test
	public void withoutItemThrows() {
		NullPointerException e = assertThrows(NullPointerException.class,
				() -> Robolectric.buildActivity(DescriptionPageActivity.class).setup());
		assertTrue(e.getMessage().contains("ItemChildren"));
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void tabletInLandscapeBlursImageIntoBackground() throws Exception {
		// The xlarge-land qualifiers make ScreenUtils report both tablet and landscape, the case
		// where the image is expected in backgroundImage.
		assertTrue(imageLoaded(open(FULL).get(), R.id.backgroundImage));
	}

	@Test
	public void tracksPageViewUnlessDebug() throws Exception {
		open(FULL);
		// The expected body follows the field order of WamiTracker.send, as encoded by postForm.
		assertEquals("wami_id=YOUR_WAMI_ID&title=Rifugio&id=42&root_name=Dormire", TestGeneral.await("/wami_analytics"));
		String hit = ShadowLog.getLogsForTag("GAv3").get(0).msg;
		// The GA hit must be an app view (t=appview) with the title as the screen name (cd) and
		// the test app's tracking id (tid).
		assertTrue(hit, hit.contains("&t=appview") && hit.contains("&cd=Rifugio") && hit.contains("&tid=UA-00000000-0"));

		ShadowLog.clear();
		// GeneralCampiglio.debug is static, so finally restores it for the tests that follow. With
		// it on, no GAv3 log may appear.
		GeneralCampiglio.debug = true;
		try {
			open(BARE);
		} finally {
			GeneralCampiglio.debug = false;
		}
		assertTrue(ShadowLog.getLogsForTag("GAv3").isEmpty());
	}

	@Test
	public void shareOffersFacebookTwitterAndOtherAppsAndHomeGoesBack() throws Exception {
		DescriptionPageActivity activity = open(FULL).get();
		String facebook = share(activity, 0).getData().toString();
		// The shared link holds the language path /en and the item id 42, with each slash encoded
		// as %2F by Uri.encode.
		assertTrue(facebook, facebook.startsWith("https://www.facebook.com/sharer/sharer.php?p[url]=site.example%2Fen%2Fhtml5%2F42"
				+ "&p[title]=Rifugio&p[summary]=A%20great%20hut") && facebook.endsWith("%2Fsystem%2Foriginal%2Fhut.png"));
		assertEquals("https://twitter.com/intent/tweet?text=" + Uri.encode("Rifugio www.hut.example\n Found with Campiglio  #Campiglio"),
				share(activity, 1).getData().toString());
		Intent send = share(activity, 2).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Rifugio\nwww.hut.example\nPhone: 0465 123\nAddress: Via Roma 1\n\nFound with Campiglio",
				send.getStringExtra(Intent.EXTRA_TEXT));
		Intent bare = share(open(BARE).get(), 2).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Malga\n\nFound with Campiglio", bare.getStringExtra(Intent.EXTRA_TEXT));
		// An item with only an id yields an empty title line and an empty Facebook summary.
		Activity untitled = open("{id:8}").get();
		Intent plain = share(untitled, 2).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("\n\nFound with Campiglio", plain.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(share(untitled, 0).getData().toString().contains("&p[summary]=&"));

		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}
}
