/*
 * Holds this app's fixed configuration and exposes it through the getters that General declares,
 * so shared code can read server endpoints, local file names, map bounds, language, time zone,
 * currency and the activity classes to launch without knowing which app it runs in. Nearly every
 * endpoint is ROOT_URL plus a path, and nearly every local file name is WORKING_SET plus a suffix,
 * so changing those two constants moves all of them together. Apart from the mutable debug flag,
 * every field is final and each getter returns one of them or a string built from them.
 */
package com.calteren.campiglio;

import com.calteren.wamiAPP.EventActivity;
import com.calteren.wamiAPP.NavigationActivity;
import com.calteren.wamiAPP.SearchActivity;
import com.calteren.wamiAPP.WebActivity;
import com.calteren.wamiAPP.utils.CurrencyManager;

import java.util.Locale;

import settings.General;

public class GeneralCampiglio extends General {

	/**
	 * Not final, so other code may change it at run time; callers of isDebugOn, such as
	 * DescriptionPageActivity, skip all analytics while it is true.
	 */
	public static boolean debug = false;
	public final static String WORKING_SET = "campiglio";
	public static final String IMG_URL = "http://site.example";
	/**
	 * Only one entry, so getAlternativeLanguages offers English alone; the trailing comma adds no
	 * element.
	 */
	public final static String[] LANGUAGES = { Locale.ENGLISH.getLanguage(), };
	public final static String DEFAULT_LANGUAGE = Locale.ENGLISH.getLanguage();

	public final static String DOMAIN = "site.example";
	/**
	 * ROOT_URL adds the http scheme to DOMAIN and is the base for the JSON, map and gallery
	 * endpoints below, whereas HTML_URL and getGCMServerURL hand out the bare DOMAIN with no
	 * scheme.
	 */
	public static final String ROOT_URL = "http://" + DOMAIN;
	public static final String HTML_URL = DOMAIN;
	public static final String WAMI_ID = "YOUR_WAMI_ID";
	public static final String TRACKING_ID = "UA-00000000-0";
	public static final General.Emisphere EMISPHERE = General.Emisphere.NORTH_EMISPHERE;
	public final static String TIME_ZONE = "Europe/Rome";
	public final static CurrencyManager.Currency CURRENCY_APP = CurrencyManager.Currency.EUR;

	public static final String JSON_CATEGORY_URL = ROOT_URL + "/category_json";
	public static final String JSON_CATEGORY_URL_ZIP = ROOT_URL + "/category_json_zip";
	public static final String JSON_CATEGORY_URL_ZIP_EN = ROOT_URL + "/category_json_zip_en";
	public static final String JSON_ATTACHMENT_URL = ROOT_URL + "/attachment_json.json";
	/**
	 * Unlike its neighbours this is a bare packet name, not a URL, returned by
	 * getJsonZipPacketName.
	 */
	public static final String JSON_ZIP = "category_json_zip";
	/**
	 * Ends with a slash, unlike most other endpoints, so whatever a caller appends becomes a new
	 * path segment.
	 */
	public static final String EVENTI_XML_URL = ROOT_URL + "/events_for_day_json/";
	public static final String NEWS_XML_URL = ROOT_URL + "/all_news_json.json";
	public static final String VERSION_URL = ROOT_URL + "/welcome/app_version_android";
	public static final String EDITOR_NEEDED_URL = ROOT_URL + "/welcome/friend_finder";
	/**
	 * Both gallery bases end with a slash so an image name can be appended directly, as
	 * getFacebookImageURL in DescriptionPageActivity does with the item's image.
	 */
	public static final String GALLERY_IMAGE_URL = ROOT_URL + "/system/original/";
	public static final String GALLERY_THUMBNAIL_URL = ROOT_URL + "/system/icon/";
	public static final String FACEBOOK_URL = "";
	public static final String FACEBOOK_PAGE_ID = "";
	public static final String MAIL_CONTACT = "info@site.example";

	/* POINT ON THE MAP */
	private static final double LEFT_BOTTOM_LATITUDE = 46.0809;
	private static final double LEFT_BOTTOM_LONGITUDE = 10.6471;
	private static final double RIGHT_TOP_LATITUDE = 46.4047;
	private static final double RIGHT_TOP_LONGITUDE = 10.9822;
	/**
	 * The two corners above span about 0.32 degrees of latitude (46.0809 to 46.4047) and 0.34 of
	 * longitude (10.6471 to 10.9822); this default point lies inside that rectangle.
	 */
	public static final double DEFAULT_LATITUDE = 46.230805;
	public static final double DEFAULT_LONGITUDE = 10.826693;
	public static final int MAP_RESOURCE = R.raw.campiglio;
	/**
	 * These names chain: the directory is campiglio-gh, the zip is campiglio-gh.zip and the
	 * download URL is ROOT_URL followed by /campiglio-gh.zip, so renaming WORKING_SET renames all
	 * three.
	 */
	public static final String MAP_NODES_DIRECTORY = WORKING_SET + "-gh";
	public static final String MAP_NODES_ZIP_NAME = MAP_NODES_DIRECTORY + ".zip";
	public static final String MAP_NODES_ZIP_URL = ROOT_URL + "/" + MAP_NODES_ZIP_NAME;
	public static final String WEATHER_CITY_JSON_URL = ROOT_URL + "/weathers.json";
	public static final String WEATHER_CONDITION_JSON = ROOT_URL + "/weather_condition.json";
	public static final String JSON_MARKER_URL = ROOT_URL + "/all_markers_name.json";
	/**
	 * Returned by getHomeClass; the other activity classes come from the shared package.
	 */
	public static final Class<?> MAIN_ACTIVITY_CLASS = MainActivityCampiglio.class;
	/**
	 * Both values are only handed out through their getters; nothing in this class uses them.
	 */
	public static final double HALF_SIDE_AMERIGO_SQUARE = 2.0;
	public static final int MIN_NUMBERS_RESULT_AMERIGO_QUERY = 50;

	@Override
	public String getRootURL() {
		return ROOT_URL;
	}

	@Override
	public String getJsonCategoryURL() {
		return JSON_CATEGORY_URL;
	}

	@Override
	public String getJsonCategoryURLZIP() {
		return JSON_CATEGORY_URL_ZIP;
	}

	@Override
	public String getJsonCategoryURLZIPEn() {
		return JSON_CATEGORY_URL_ZIP_EN;
	}

	@Override
	public String getJsonAttachmentURL() {
		return JSON_ATTACHMENT_URL;
	}

	@Override
	public String getImgURL() {
		return IMG_URL;
	}

	@Override
	public String getEventiXMLURL() {
		return EVENTI_XML_URL;
	}

	@Override
	public String getNewsXMLURL() {
		return NEWS_XML_URL;
	}

	@Override
	public String getFacebookURL() {
		return FACEBOOK_URL;
	}

	@Override
	public String getWorkingSet() {
		return WORKING_SET;
	}

	@Override
	public String getAppSettings() {
		// Gives the name campiglio_settings.
		return WORKING_SET + "_settings";
	}

	@Override
	public String getJsonCategoryFileName() {
		// Gives campiglio_category_json, the same string getCategorySharPrefName returns.
		return WORKING_SET + "_category_json";
	}

	@Override
	public String getJsonCategoryZipFileName() {
		// Gives campiglio_zip.zip, which differs from JSON_ZIP and from the endpoint paths.
		return WORKING_SET + "_zip.zip";
	}

	@Override
	public String getJsonAttachmentFileName() {
		return WORKING_SET + "_image_json";
	}

	@Override
	public String getCategorySharPrefName() {
		return WORKING_SET + "_category_json";
	}

	@Override
	public Class<?> getHomeClass() {
		return MAIN_ACTIVITY_CLASS;
	}

	@Override
	public String getGCMSenderID() {
		return "YOUR_GCM_SENDER_ID";
	}

	@Override
	public String getGCMServerURL() {
		return DOMAIN;
	}

	@Override
	public String[] getAlternativeLanguages() {
		return LANGUAGES;
	}

	@Override
	public String getJsonZipPacketName() {
		return JSON_ZIP;
	}

	@Override
	public String getAndroidVersionURL() {
		return VERSION_URL;
	}

	@Override
	public String getDefaultLanguage() {
		return DEFAULT_LANGUAGE;
	}

	@Override
	public String getTrackingID() {
		return TRACKING_ID;
	}

	@Override
	public boolean isDebugOn() {
		// Reads the mutable static flag, so the answer can change between calls.
		return debug;
	}

	@Override
	public String getFacebookPageID() {
		return FACEBOOK_PAGE_ID;
	}

	@Override
	public Class<?> getNLevelClass() {
		return NavigationActivity.class;
	}

	@Override
	public Class<?> getEventClass() {
		return EventActivity.class;
	}

	@Override
	public Class<?> getWebClass() {
		return WebActivity.class;
	}

	@Override
	public Class<?> getSearchClass() {
		return SearchActivity.class;
	}

	@Override
	public String getGalleryImageURL() {
		return GALLERY_IMAGE_URL;
	}

	@Override
	public String getGalleryThumbnailURL() {
		return GALLERY_THUMBNAIL_URL;
	}

	@Override
	public double getDefaultLatitude() {
		return DEFAULT_LATITUDE;
	}

	@Override
	public double getDefaultLongitude() {
		return DEFAULT_LONGITUDE;
	}

	@Override
	public double getBottomLeftLatitude() {
		return LEFT_BOTTOM_LATITUDE;
	}

	@Override
	public double getBottomLeftLongitude() {
		return LEFT_BOTTOM_LONGITUDE;
	}

	@Override
	public double getRightTopLatitude() {
		return RIGHT_TOP_LATITUDE;
	}

	@Override
	public double getRightTopLongitude() {
		return RIGHT_TOP_LONGITUDE;
	}

	@Override
	public String getWeatherCityJSON() {
		return WEATHER_CITY_JSON_URL;
	}

	@Override
	public String getJsonMarkerURL() {
		return JSON_MARKER_URL;
	}

	@Override
	public String getJsonMarkerFileName() {
		// Concatenates with no separator after WORKING_SET, giving campigliomarker.json.
		return WORKING_SET + "marker." + "json";
	}

	@Override
	public String getMailContact() {
		return MAIL_CONTACT;
	}

	@Override
	public String getMapNodesURL() {
		return MAP_NODES_ZIP_URL;
	}

	@Override
	public String getMapNodesFileName() {
		return MAP_NODES_ZIP_NAME;
	}

	@Override
	public String getMapNodesDirectory() {
		return MAP_NODES_DIRECTORY;
	}

	@Override
	public String getWeatherConditionJSONUrl() {
		return WEATHER_CONDITION_JSON;
	}

	@Override
	public int getMapResource() {
		return MAP_RESOURCE;
	}

	@Override
	public Emisphere getEmisphere() {
		return EMISPHERE;
	}

	@Override
	public String getCurrentTimeZone() {
		return TIME_ZONE;
	}

	@Override
	public double getHalfSideAmerigoSquare() {
		return HALF_SIDE_AMERIGO_SQUARE;
	}

	@Override
	public int getMinNumberResultsAmerigoQuery() {
		return MIN_NUMBERS_RESULT_AMERIGO_QUERY;
	}

	@Override
	public CurrencyManager.Currency getCurrency() {
		return CURRENCY_APP;
	}

	@Override
	public String getWamiID() {
		return WAMI_ID;
	}

	@Override
	public String getHTMLUrl() {
		return HTML_URL;
	}

	@Override
	public String getEditorNeededURL() {
		return EDITOR_NEEDED_URL;
	}
}
