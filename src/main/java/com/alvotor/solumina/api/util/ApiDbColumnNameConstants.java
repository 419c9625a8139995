/*
 * Column name constants, each string equal to its field name.
 */
package com.alvotor.solumina.api.util;

public class ApiDbColumnNameConstants {
  public static final String INST_TOOL_NO = "INST_TOOL_NO";
  public static final String INST_TOOL_CHG = "INST_TOOL_CHG";

}
