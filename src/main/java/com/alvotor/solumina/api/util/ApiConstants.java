/*
 * Holds shared string constants: markers for scanning CLOB text for embedded text objects, slides
 * and images, keys for user locale preferences, illustration media type names, a thumbnail suffix
 * and a media URL prefix.
 */
package com.alvotor.solumina.api.util;

public class ApiConstants {
    public static final String CONSOLIDATED_QUERY_TYPE_INSTANCE = "Instance";

    /**
     * Evaluated once when the class loads, from the user.home system property, so later changes to
     * that property are not picked up.
     */
    public static final String SOLUMINA_TMP_DIR = System.getProperty("user.home") + "/SoluminaTmp";

    /** CLOB Constants */
    public static final String CLOB_TAG_SEPERATOR = "<";
    /**
     * Both UT markers stop mid-attribute, with an open quote and no closing parenthesis, so they
     * only work as prefix matches, not as whole-value comparisons.
     */
    public static final String UT_TEXTOBJ_TAG = "UT=\"Embed(TextObject";
    public static final String UT_SLIDE_TAG = "UT=\"LinkInvoke(Slide";
    public static final String IMG_TAG = "IMG";
    public static final String REF_ID = "REF_ID";
    public static final String OBJECT_ID_CAPS = "OBJECT_ID";
    public static final String EMBED = "Embed";
    public static final String TEXT_OBJECT = "TextObject";

    public static final String TEXT_OBJECT_CAPS = "TEXT_OBJECT";
    public static final String ILLUSTRATION_CAPS = "ILLUSTRATION";
    public static final String VARIABLE = "VARIABLE";
    public static final String OPERWID = "OPERWID";
    public static final String STDTEXT = "STDTEXT";


    /** User default locale pref constants */
    public static final String DEFAULT = "default";
    public static final String DATE_FORMAT = "dateFormat";
    public static final String DATE_SEPARATOR = "dateSeparator";
    public static final String AM = "AM";
    public static final String PM = "PM";

    public static final String THUMBNAIL_SUFFIX = "_THUMBNAIL";

    /** Media related constants */
    public static final String ILLUSTRATION_SLIDE = "SLIDE";
    public static final String ILLUSTRATION_IMAGE = "IMAGE";
    public static final String ILLUSTRATION_VIDEO = "VIDEO";
    public static final String ILLUSTRATION_PAGEIMAGE = "PAGEIMAGE";
    public static final String ILLUSTRATION_OMNIDOCS = "OMNIDOCS";
    public static final String ILLUSTRATION_WEBBROWSER = "WEBBROWSER";

    /**Media Url Prefix**/
    public static final String MEDIA_URL_PREFIX="/media/";

    public static final String UPPERCASE = "UPPERCASE";
}
