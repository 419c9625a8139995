/*
 * Shared request parameter keys, an inline style for hidden elements, a default width and height,
 * and the default table page size.
 */
package com.alvotor.solumina.reporting.dashboard;

public interface DashboardConstants {
    String CHART_PARAM = "n";
    String RENDERER_PARAM = "r";
    String HEIGHT_PARAM = "h";
    String WIDTH_PARAM = "w";
    String PAGE_PARAM = "pn";
    String PAGE_SIZE_PARAM = "ps";
    String STYLE = "style";
    String DISPLAYNONE = "display:none";
    int DEFAULT_WIDTH = 400;
    int DEFAULT_HEIGHT = 300;
    int DEFAULT_PAGE_SIZE = 10;
}
