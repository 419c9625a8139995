/*
 * Declares lookup of one header field by name and the full report header as a raw List.
 */
package com.alvotor.solumina.sfrpt.application;

import java.util.List;

public interface IRave
{
	String getHeaderField(String fieldName);
	List getRaveReportHeader();
}
