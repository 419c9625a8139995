package com.alvotor.solumina.sfcore.application.impl;

import com.alvotor.solumina.sfcore.application.IBookmark;

import org.apache.commons.lang.StringUtils;

/**
 * Turns the ID of a 3DVIA Composer view (the notes of a referenced 3D object, without their
 * "VwID_" marker) into the bookmark stored on the 3D model (MM_OBJECT.BOOKMARK): the marker
 * {@value #VIEW_BOOKMARK_PREFIX} followed by the view ID, e.g. view "12" gives "3DVIA_VIEW=12".
 * The bookmark travels unchanged to the exported BODs (a note of type Bookmark).
 */
public class BookmarkImpl implements IBookmark {

	/** Marks a bookmark that opens a 3DVIA Composer view. */
	public static final String VIEW_BOOKMARK_PREFIX = "3DVIA_VIEW=";

	/**
	 * Returns the bookmark of the view, or null when no view ID is given (blank counts as none).
	 * Surrounding blanks of the ID are dropped.
	 */
	public String convert3DViaViewToBookmark(String viewId) {
		// isBlank treats null, empty and whitespace-only alike, so the prefix is never returned on
		// its own.
		if (StringUtils.isBlank(viewId)) {
			return null;
		}
		// Only surrounding blanks are dropped. For example, " 12 " gives "3DVIA_VIEW=12", and
		// inner characters are kept as given.
		return VIEW_BOOKMARK_PREFIX + viewId.trim();
	}
}
