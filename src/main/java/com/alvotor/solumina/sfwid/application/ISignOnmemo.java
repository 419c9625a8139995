/*
 * Declares one String-returning call keyed by site, work order and owner site.
 */
package com.alvotor.solumina.sfwid.application;

public interface ISignOnmemo {

	String signOnmemo(String partSiteId, Number workOrderNumber, String partOwnerSiteId);

}
