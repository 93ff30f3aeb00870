/*
 * Shows a three-item dialog over the activity. The tapped index picks a Facebook sharer URL, a
 * Twitter intent URL or a plain-text chooser, each filled from the content's getters, which are
 * read only when an item is tapped.
 */
package com.calteren.wamiAPP.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calteren.wamiAPP.R;

/**
 * Shares a content on Facebook, on Twitter or through another app, as the user picks in a list.
 */
public class ShareManager {

	public interface ShareContentInterface {
		String getFacebookTitle();

		String getLink();

		String getFacebookImageURL();

		String getFacebookDescription();

		String getTwitterMsg();

		String getGenericShareMsg();
	}

	private final Activity activity;

	public ShareManager(Activity activity) {
		this.activity = activity;
	}

	public void share(final ShareContentInterface content) {
		String[] choices = { "Facebook", "Twitter", activity.getString(R.string.other_apps) };
		new AlertDialog.Builder(activity).setTitle(R.string.share)
				.setItems(choices, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							// Uri.encode escapes everything but unreserved characters, so "A great
							// hut" becomes A%20great%20hut and slashes in the link become %2F.
							open("https://www.facebook.com/sharer/sharer.php?p[url]=" + Uri.encode(content.getLink())
									+ "&p[title]=" + Uri.encode(content.getFacebookTitle()) + "&p[summary]="
									+ Uri.encode(content.getFacebookDescription()) + "&p[images][0]="
									+ Uri.encode(content.getFacebookImageURL()));
							break;
						case 1:
							open("https://twitter.com/intent/tweet?text=" + Uri.encode(content.getTwitterMsg()));
							break;
						// Index 2, the other-apps item, lands here, as would any index past
						// Twitter.
						default:
							Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
									.putExtra(Intent.EXTRA_TEXT, content.getGenericShareMsg());
							activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
						}
					}
				}).show();
	}

	private void open(String url) {
		// ACTION_VIEW hands the URL to whichever app handles it.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
