/*
 * Converts a 3DVia view id into a bookmark string.
 */
package com.alvotor.solumina.sfcore.application;

public interface IBookmark {

    public String convert3DViaViewToBookmark(String viewId);

}
