/*
 * Shows the detail page for one ItemChildren passed in the launching intent: its title, subtitle,
 * Markdown description and image, plus a share action. onCreate fixes the text fields, taken from
 * the item or from saved state, and sets up analytics; onStart fills the views from those fields
 * and, unless debugging, reports the view to analytics. The share menu item hands this activity to
 * ShareManager, and the ShareContentInterface methods at the bottom build the title, link, image
 * URL and message text it can use.
 */
package com.calteren.wamiAPP;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.calteren.wamiAPP.analytics.WamiAnalytics;
import com.calteren.wamiAPP.json.category.ItemChildren;
import com.calteren.wamiAPP.log.Log;
import com.calteren.wamiAPP.utils.ScreenUtils;
import com.calteren.wamiAPP.utils.ShareManager;
import com.calteren.wamiAPP.utils.Utilities;

import in.uncod.android.bypass.Bypass;

import java.lang.ref.WeakReference;

import settings.General;

public class DescriptionPageActivity extends ActionBarActivity implements ShareManager.ShareContentInterface {

	private static final int SHARE_ID = 1;

	// nome del campo
	private static final String TITLE = "t";
	private static final String SUBTITLE = "s";
	private static final String CONTENT = "c";
	/**
	 * Like TITLE, SUBTITLE and CONTENT, this key only names a slot in the instance-state Bundle;
	 * the four must stay distinct or one saved value overwrites another.
	 */
	private static final String COLOR = "#";
	private static final String TAG = "DescriptionPageActivity";

	private ItemChildren itemChildren;

	/**
	 * These hold the text actually displayed; they come from the item on a fresh start and from
	 * the Bundle after recreation, so they may differ from the item's own values.
	 */
	private String title;
	private String subtitle;
	private String content;
	private int color;
	protected Tracker tracker;
	protected GoogleAnalytics gAn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The extra is mandatory; without it the activity fails at once with a
		// NullPointerException rather than later on a null item.
		if (!getIntent().hasExtra("itemChildren")) {
			throw new NullPointerException(this.getClass().getName()
					+ ": è necessario passare un ItemChildren per poter utilizzare questa activity.");
		}
		itemChildren = getIntent().getParcelableExtra("itemChildren");

		// Restoring here, before onStart runs, lets the setup methods show the saved text rather
		// than the item's.
		if (savedInstanceState != null) {
			retrieveState(savedInstanceState);
		} else {
			title = itemChildren.getTitle();
			subtitle = itemChildren.getSubtitle();
			content = itemChildren.getDescription();
		}

		// GOOGLE ANALYTICS
		if (!((General) getApplication()).isDebugOn()) {
			gAn = GoogleAnalytics.getInstance(this);
			gAn.getLogger().setLogLevel(Logger.LogLevel.WARNING);
			// A NullPointerException from this lookup is logged and leaves tracker null, which the
			// try block in onStart then absorbs.
			try {
				tracker = gAn.getTracker(((General) getApplication()).getTrackingID());
			} catch (NullPointerException e) {
				Log.e(TAG, "impossible to instantiate tracker from general");
				e.printStackTrace();
			}
		}
		setContentView(R.layout.description_page_activity);

		configureActionBar();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Runs on every start, so the views are refilled after returning to the activity as well;
		// each setup method does nothing when the current layout lacks its view.
		setupTitle();
		setupSubtitle();
		setupContent();
		setupHeaderImage();

		// The background image is only loaded for a tablet in landscape; elsewhere its view, if
		// present, keeps what the layout gives it.
		if (ScreenUtils.isTablet(this) && ScreenUtils.isInLandscapeOrientation(this)) {
			setupBackgroundImage();
		}

		try {
			// Reports only non-empty titles; a null title or a null tracker throws
			// NullPointerException, which the catch below logs.
			if (!((General) getApplication()).isDebugOn() && title.length() > 0) {
				Log.w(TAG, "invio al tracker: " + title);
				WamiAnalytics.WamiTracker wamiTracker = WamiAnalytics.getInstance(this, ((General) getApplication()).getWamiID());
				wamiTracker.send(title, itemChildren.getId(), itemChildren.getRootName());
				tracker.set("&cd", title);
				tracker.send(MapBuilder.createAppView().build());
			}
		} catch (NullPointerException e) {
			Log.e(TAG, "debug status not found...");
			e.printStackTrace();
		}
	}

	/**
	 * Loads the action bar. Subclasses can override this to provide a custom or
	 * no action bar.
	 */
	protected void configureActionBar() {
		Utilities.configureActionBar(this, null);
		// A colour of 0 means no colour, so the default action bar stays; otherwise alpha is
		// dropped and the colour made opaque, e.g. 0x80FF0000 becomes opaque red 0xFFFF0000.
		if (itemChildren.getColor() != 0) {
			int color = itemChildren.getColor();
			ColorDrawable colorDrawable = new ColorDrawable(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
			getSupportActionBar().setBackgroundDrawable(colorDrawable);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItemCompat.setShowAsAction(
				menu.add(1, SHARE_ID, Menu.NONE, getString(R.string.share)).setIcon(R.drawable.condividi_light),
				MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return super.onCreateOptionsMenu(menu);
	}

	@SuppressLint("NewApi")
	private void setupTitle() {
		// Visibility depends on the item's own title being non-null, while the text shown is the
		// title field, which after recreation comes from saved state.
		if (findViewById(R.id.description_title) != null) {
			WeakReference<TextView> titleReference = new WeakReference<TextView>(
					(TextView) findViewById(R.id.description_title));
			if (itemChildren.getTitle() != null) {
				Log.e(this.getClass().getName(), title);
				titleReference.get().setText(title);
				titleReference.get().invalidate();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					titleReference.get().setTextIsSelectable(true);
				}
			} else {
				titleReference.get().setVisibility(View.GONE);
			}
			titleReference.clear();
		}
	}

	@SuppressLint("NewApi")
	private void setupSubtitle() {
		if (findViewById(R.id.description_subtitle) != null) {
			WeakReference<TextView> subtitleReference = new WeakReference<TextView>(
					(TextView) findViewById(R.id.description_subtitle));
			if (subtitle != null) {
				subtitleReference.get().setText(subtitle);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					subtitleReference.get().setTextIsSelectable(true);
				}
			} else {
				subtitleReference.get().setVisibility(View.GONE);
			}
			subtitleReference.clear();
		}
	}

	@SuppressLint("NewApi")
	private void setupContent() {
		if (findViewById(R.id.description_content) != null) {
			WeakReference<TextView> contentReference = new WeakReference<TextView>(
					(TextView) findViewById(R.id.description_content));
			if (content != null) {
				// Bypass turns the Markdown description into a styled Spannable; unlike title and
				// subtitle, the content is left not selectable.
				Bypass bypass = new Bypass();
				contentReference.get().setText(bypass.markdownToSpannable(content));

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					contentReference.get().setTextIsSelectable(false);
				}
			} else {
				contentReference.get().setVisibility(View.GONE);
			}
			contentReference.clear();
		}
	}

	private void setupHeaderImage() {
		if (findViewById(R.id.headerImage) != null) {
			if (!itemChildren.hasImage()) {
				findViewById(R.id.headerImage).setVisibility(View.GONE);
			} else {
				Utilities.setPicassoImage((ImageView) findViewById(R.id.headerImage), itemChildren.getImage(),
						R.color.final_page_image_loading);
			}
		}
	}

	private void setupBackgroundImage() {
		if (findViewById(R.id.backgroundImage) != null) {
			if (!itemChildren.hasImage()) {
				findViewById(R.id.backgroundImage).setVisibility(View.GONE);
			} else {
				// loads the image off the main thread; on older devices it is
				// shrunk to a tiny bitmap instead of blurred
				new AsyncTask<Void, Void, Bitmap>() {

					@Override
					protected Bitmap doInBackground(Void... params) {
						Bitmap image = null;
						// From Jelly Bean MR1 on, the retrieved bitmap is passed to blurBitmap
						// with 25 and then returned.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
							image = Utilities.retrieveImage(getBaseContext(), itemChildren.getImage());
							Utilities.blurBitmap(getBaseContext(), image, 25);
						} else {
							image = Utilities.retrieveImage(getBaseContext(), itemChildren.getImage());
							// A null retrieval stays null; otherwise the image is scaled with
							// filtering to 10 by 10 pixels.
							image = image == null ? null : Bitmap.createScaledBitmap(image, 10, 10, true);
						}
						return image;
					}

					@Override
					protected void onPostExecute(Bitmap result) {
						super.onPostExecute(result);
						if (result != null) {
							((ImageView) findViewById(R.id.backgroundImage)).setImageBitmap(result);
						}
					}
				}.execute();
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(TITLE, title);
		outState.putString(SUBTITLE, subtitle);
		outState.putString(CONTENT, content);
		outState.putInt(COLOR, color);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			retrieveState(savedInstanceState);
		}
	}

	/**
	 * Ripristina lo stato salvato
	 * 
	 * @param savedInstanceState
	 */
	private void retrieveState(Bundle savedInstanceState) {
		title = savedInstanceState.getString(TITLE);
		subtitle = savedInstanceState.getString(SUBTITLE);
		content = savedInstanceState.getString(CONTENT);
		color = savedInstanceState.getInt(COLOR);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case SHARE_ID:
			new ShareManager(this).share(this);
			break;
		case android.R.id.home:
			onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public String getFacebookTitle() {
		return itemChildren.getTitle();
	}

	@Override
	public String getLink() {
		// Builds getHTMLUrl, then the language path, then /html5/ and the item id; with base D,
		// language path P and id 42 the link is D + P + /html5/42.
		return ((General) getApplicationContext()).getHTMLUrl() + Utilities.getLanguageURLPath() + "/html5/"
				+ itemChildren.getId();
	}

	@Override
	public String getFacebookImageURL() {
		return ((General) getApplicationContext()).getGalleryImageURL() + itemChildren.getImage();
	}

	@Override
	public String getFacebookDescription() {
		Bypass bypass = new Bypass();
		// A null description becomes an empty string; the Markdown is rendered to a Spannable and
		// flattened back to plain text, so formatting marks are dropped.
		CharSequence descrizione = bypass.markdownToSpannable(itemChildren.getDescription() == null ? "" : itemChildren.getDescription());
		return descrizione.toString();
	}

	@Override
	public String getTwitterMsg() {
		StringBuilder sito = new StringBuilder();
		if (itemChildren.hasExtraFields() && itemChildren.getExtraFields().hasSitoWeb()) {
			sito.append(itemChildren.getExtraFields().getSitoWeb()).append("\n");
		}

		StringBuilder msg = new StringBuilder();
		// For title T, no website and app name A the result is T, two spaces, the found text for
		// A, two spaces, then #A; a website adds itself plus a newline between the first two
		// spaces.
		msg.append(itemChildren.getTitle()).append(" ").append(sito).append(" ")
				.append(getString(R.string.found, getString(R.string.app_name))).append(" ").append(" #")
				.append(getString(R.string.app_name));

		return msg.toString();
	}

	@Override
	public String getGenericShareMsg() {
		// A null title becomes empty, but the first line break is always written.
		StringBuilder message = new StringBuilder(itemChildren.getTitle() == null ? "" : itemChildren.getTitle()).append("\n");

		// Without extra fields the message is just the title line, a blank line and the found
		// text.
		if (!itemChildren.hasExtraFields()) {
			message.append("\n");
			message.append(getString(R.string.found, getString(R.string.app_name)));
			return message.toString();
		}

		// Website, phone and address each add one line only when present, in that order, before
		// the closing blank line and found text.
		if (itemChildren.getExtraFields().hasSitoWeb()) {
			message.append(itemChildren.getExtraFields().getSitoWeb()).append("\n");
		}
		if (itemChildren.getExtraFields().hasTelefono()) {
			message.append(getString(R.string.phone)).append(": ").append(itemChildren.getExtraFields().getTelefono())
					.append("\n");
		}
		if (itemChildren.getExtraFields().hasIndirizzo()) {
			message.append(getString(R.string.address)).append(": ").append(itemChildren.getExtraFields().getIndirizzo())
					.append("\n");
		}
		message.append("\n");
		message.append(getString(R.string.found, getString(R.string.app_name)));

		return message.toString();
	}

}
