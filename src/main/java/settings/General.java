/*
 * An abstract Application that supplies the settings the library reads, from server URLs and GCM
 * ids to map bounds and the activity classes to open. The code reaches it by casting
 * getApplicationContext() or getApplication(), so each app must name its subclass as its
 * Application. Its only state is the per-process GCM attempt flag.
 */
package settings;

import android.app.Application;

import com.calteren.wamiAPP.utils.CurrencyManager;

/**
 * The settings of one working set: each app's Application extends this and gives its URLs, ids and
 * names.
 */
public abstract class General extends Application {

	public enum Emisphere {
		NORTH_EMISPHERE, SOUTH_EMISPHERE
	}

	// Lives as long as the process, so GCM registration is tried once per process.
	private boolean hasTriedToRegisterToGCM = false;

	public boolean hasTriedToRegisterToGCM() {
		return hasTriedToRegisterToGCM;
	}

	public void setHasTriedToRegisterToGCM(boolean hasTriedToRegisterToGCM) {
		this.hasTriedToRegisterToGCM = hasTriedToRegisterToGCM;
	}

	/**
	 * The base for Wami analytics. /wami_analytics is appended to it directly, so give it without
	 * a trailing slash.
	 */
	public abstract String getRootURL();
	public abstract String getJsonCategoryURL();
	public abstract String getJsonCategoryURLZIP();
	public abstract String getJsonCategoryURLZIPEn();
	public abstract String getJsonAttachmentURL();
	public abstract String getImgURL();
	public abstract String getEventiXMLURL();
	public abstract String getNewsXMLURL();
	public abstract String getFacebookURL();
	public abstract String getWorkingSet();
	/**
	 * The name of the private preferences file that holds the GCM registration id.
	 */
	public abstract String getAppSettings();
	public abstract String getJsonCategoryFileName();
	public abstract String getJsonCategoryZipFileName();
	public abstract String getJsonAttachmentFileName();
	public abstract String getCategorySharPrefName();
	/**
	 * The activity that a push notification opens when tapped.
	 */
	public abstract Class<?> getHomeClass();
	/**
	 * Sent as the sender extra of the GCM REGISTER request.
	 */
	public abstract String getGCMSenderID();
	public abstract String getGCMServerURL();
	public abstract String[] getAlternativeLanguages();
	public abstract String getJsonZipPacketName();
	public abstract String getAndroidVersionURL();
	public abstract String getDefaultLanguage();
	public abstract String getTrackingID();
	public abstract boolean isDebugOn();
	public abstract String getFacebookPageID();
	public abstract Class<?> getNLevelClass();
	public abstract Class<?> getEventClass();
	public abstract Class<?> getWebClass();
	public abstract Class<?> getSearchClass();
	/**
	 * The prefix joined to image names, by plain concatenation, for Picasso loads.
	 */
	public abstract String getGalleryImageURL();
	public abstract String getGalleryThumbnailURL();
	public abstract double getDefaultLatitude();
	public abstract double getDefaultLongitude();
	public abstract double getBottomLeftLatitude();
	public abstract double getBottomLeftLongitude();
	public abstract double getRightTopLatitude();
	public abstract double getRightTopLongitude();
	public abstract String getWeatherCityJSON();
	public abstract String getJsonMarkerURL();
	public abstract String getJsonMarkerFileName();
	public abstract String getMailContact();
	public abstract String getMapNodesURL();
	public abstract String getMapNodesFileName();
	public abstract String getMapNodesDirectory();
	public abstract String getWeatherConditionJSONUrl();
	public abstract int getMapResource();
	public abstract Emisphere getEmisphere();
	public abstract String getCurrentTimeZone();
	public abstract double getHalfSideAmerigoSquare();
	public abstract int getMinNumberResultsAmerigoQuery();
	public abstract CurrencyManager.Currency getCurrency();
	/**
	 * Sent as wami_id with every page view.
	 */
	public abstract String getWamiID();
	public abstract String getHTMLUrl();
	public abstract String getEditorNeededURL();
}
