/*
 * Declares three void methods keyed by a String contact type; only updateContactType adds an
 * obsolete-record flag, which is a String rather than a boolean.
 */
package com.alvotor.solumina.sfsqa.application;

/**
 * IContact. Contact Interface.
 */

public interface IContact {

    public void insertContactType(final String contactType, final String contactTypeDescription);

    public void updateContactType(final String contactType, final String contactTypeDescription, final String obsoleteRecordFlag);

    public void deleteContactType(final String contactType);

}
