/*
 * Static helpers shared across the app: action bar setup, gallery image loading through Picasso, a
 * RenderScript blur, a locale path segment, a connectivity check and a form POST. Several of them
 * read URLs from the Application, which must therefore be a General subclass.
 */
package com.calteren.wamiAPP.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import settings.General;

public class Utilities {

	/** Home as up; the title is set only when it is not null. */
	public static void configureActionBar(ActionBarActivity activity, String title) {
		ActionBar actionBar = activity.getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		if (title != null) {
			actionBar.setTitle(title);
		}
	}

	public static void setPicassoImage(ImageView imageView, String image, int placeholder) {
		// Picasso loads asynchronously and shows the placeholder resource until the image arrives.
		Picasso.with(imageView.getContext()).load(galleryImageURL(imageView.getContext(), image))
				.placeholder(placeholder).into(imageView);
	}

	/** Loads the gallery image synchronously: call it off the main thread. Null when it can't be had. */
	public static Bitmap retrieveImage(Context context, String image) {
		try {
			return Picasso.with(context).load(galleryImageURL(context, image)).get();
		} catch (IOException e) {
			return null;
		}
	}

	private static String galleryImageURL(Context context, String image) {
		// Plain concatenation, so any separator must already end the base URL or start the image
		// name.
		return ((General) context.getApplicationContext()).getGalleryImageURL() + image;
	}

	/** Blurs the bitmap in place; radius up to 25. */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static void blurBitmap(Context context, Bitmap bitmap, int radius) {
		// A null bitmap is ignored. Callers need API 17 or later, since the annotation only
		// silences lint.
		if (bitmap == null) {
			return;
		}
		// Each call creates and destroys its own RenderScript context, so nothing is kept between
		// calls.
		RenderScript renderScript = RenderScript.create(context);
		Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
		// The blur writes to a second allocation of the same type, and copyTo then puts the result
		// back into bitmap.
		Allocation output = Allocation.createTyped(renderScript, input.getType());
		ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
		// setRadius throws for a radius that is not above 0 or is above 25.
		blur.setRadius(radius);
		blur.setInput(input);
		blur.forEach(output);
		output.copyTo(bitmap);
		renderScript.destroy();
	}

	public static String getLanguageURLPath() {
		// With an Italian default locale, this gives /it.
		return "/" + Locale.getDefault().getLanguage();
	}

	public static boolean checkNetworkConnectionNoToast(Context context) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// No active network gives false.
		return network != null && network.isConnected();
	}

	/**
	 * POSTs the names and values, form-encoded, and tells whether the server answered 2xx. Call it
	 * off the main thread.
	 */
	public static boolean postForm(String url, String... namesAndValues) {
		StringBuilder body = new StringBuilder();
		// Names and values must alternate; an odd count runs past the end at namesAndValues[i + 1]
		// and throws. A null value is sent empty.
		for (int i = 0; i < namesAndValues.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(Uri.encode(namesAndValues[i])).append('=')
					.append(namesAndValues[i + 1] == null ? "" : Uri.encode(namesAndValues[i + 1]));
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			int code = connection.getResponseCode();
			connection.disconnect();
			// Integer division keeps the hundreds digit: 204 gives 2, so true, and 301 gives 3, so
			// false. Any IOException, including one from getResponseCode, gives false.
			return code / 100 == 2;
		} catch (IOException e) {
			return false;
		}
	}
}
