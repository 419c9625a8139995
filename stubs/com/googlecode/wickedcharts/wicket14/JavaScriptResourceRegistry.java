/*
 * Small stand-in for the wicket14 module of wicked-charts (com.googlecode.wickedcharts.wicket14,
 * the Wicket 1.4 line of wicked-charts), which no registry serves. Only what this project's admin
 * console uses is here.
 */
package com.googlecode.wickedcharts.wicket14;

import org.apache.wicket.ResourceReference;

/**
 * Holds the JavaScript libraries the charts need (jQuery, Highcharts and its exporting module),
 * shared by every chart of the application; a library left unset is not rendered.
 */
public final class JavaScriptResourceRegistry {

	private static final JavaScriptResourceRegistry INSTANCE = new JavaScriptResourceRegistry();

	private volatile ResourceReference jQueryReference;

	private volatile ResourceReference highchartsReference;

	private volatile ResourceReference highchartsExportingReference;

	private JavaScriptResourceRegistry() {
	}

	public static JavaScriptResourceRegistry getInstance() {
		return INSTANCE;
	}

	public ResourceReference getJQueryReference() {
		return jQueryReference;
	}

	public void setJQueryReference(ResourceReference reference) {
		this.jQueryReference = reference;
	}

	public ResourceReference getHighchartsReference() {
		return highchartsReference;
	}

	public void setHighchartsReference(ResourceReference reference) {
		this.highchartsReference = reference;
	}

	public ResourceReference getHighchartsExportingReference() {
		return highchartsExportingReference;
	}

	public void setHighchartsExportingReference(ResourceReference reference) {
		this.highchartsExportingReference = reference;
	}
}
