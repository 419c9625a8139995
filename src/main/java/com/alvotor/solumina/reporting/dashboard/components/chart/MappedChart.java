/*
 * Places a chart image next to an HTML image map, linked through a generated "usemap" name, so
 * regions of the chart become clickable. Before each render the map is cleared and refilled from
 * the chart's layout info. Each chart entity becomes an area with its shape, coordinates and
 * tooltip, and it links to a drill-down chart when the chart sets one up for that kind of entity.
 * Drill-down links point at ChartPage and carry the target chart's name plus its query parameter
 * values, taken from the clicked entity first and from the current chart state otherwise.
 */
package com.alvotor.solumina.reporting.dashboard.components.chart;

import com.alvotor.solumina.reporting.chart.Chart;
import com.alvotor.solumina.reporting.chart.ChartDatasetColumn;
import com.alvotor.solumina.reporting.chart.ChartDatasetQuery;
import com.alvotor.solumina.reporting.chart.ChartEntity;
import com.alvotor.solumina.reporting.chart.ChartInfo;
import com.alvotor.solumina.reporting.chart.ChartParameter;
import com.alvotor.solumina.reporting.chart.ChartState;
import com.alvotor.solumina.reporting.dashboard.ChartPage;
import com.alvotor.solumina.reporting.dashboard.DashboardConstants;
import com.alvotor.solumina.reporting.dashboard.components.ChartDataHolder;
import com.alvotor.solumina.reporting.dashboard.components.image.DynamicImageMap;

import java.net.URLEncoder;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.wicket.AttributeModifier;
import org.apache.wicket.PageParameters;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.Model;

public class MappedChart extends Panel implements DashboardConstants {
    private static final long serialVersionUID = 4137002187344769160L;
    protected static final Log logger = LogFactory.getLog(MappedChart.class);
    
    /**
     * Shared by all instances and incremented once per panel, giving map names "map0", "map1" and
     * so on, so two charts on one page do not share an image map.
     */
    private static int mapIndex = 0;

    public MappedChart(String panelId, final ChartDataHolder data) {
        super(panelId);
        final ChartImage image = new ChartImage("image", data);
        String mapName = "map" + mapIndex++;
        // The "#" prefix makes the attribute refer to the map by name, e.g. "#map0".
        image.add(new AttributeModifier("usemap", true, new Model("#" + mapName)));
        add(image);
        // The image is passed along so the map can ask it for the chart's entity layout.
        final DynamicImageMap imageMap = constructImageMap(data, image, mapName); 
        add(imageMap);
    }

    //****************************
    // Private Methods
    //****************************
    private String getURLForChart(ChartDataHolder data, Chart chart, PageParameters params) {
        // Key "n" carries the target chart's name for ChartPage.
        params.add("n", chart.getName());
        List queryParams = chart.getQuery().getParameters();
        // If the target chart's query has no parameter list, the URL carries just the name and any
        // values already in params.
        if (queryParams != null) {
            ChartState state = data.getChartState();
            for (int i = 0; i < queryParams.size(); i++) {
                ChartParameter param = (ChartParameter) queryParams.get(i);
                // Values already in params, which come from the clicked entity, win over the
                // current chart's state. For example, a clicked category "North" overrides the
                // state's own value for that parameter.
                String value = params.getString(param.getName());
                if (value == null)
                    value = (String) state.getParameters().get(param.getName());
                // A parameter with no value in either place is left as it is.
                if (value != null) {
                    // Parameters with default values are left out of the URL.
                    if (param.isDefaultValue(value)) 
                        params.remove(param.getName());
                    else {
                        // An encoding failure is only logged at debug level, and the unencoded
                        // value is used instead.
                        try { value = URLEncoder.encode(value, "UTF-8"); }
                        catch (Exception e) { logger.debug(e.getMessage(), e); }
                        params.put(param.getName(), value);
                    }
                }
            }
        }
        // Builds a ChartPage URL with the collected values as its page parameters.
        return urlFor(ChartPage.class, params).toString();
    }
    
    /**
     * Picks the target chart by entity kind: a category label goes to the category-label chart, a
     * legend item to the legend-item chart, and a data value to the drill-down chart. Each case
     * applies only when that target chart is set; otherwise null is returned and the area gets no
     * link. Each entity id is turned into a string through its dataset column and added only if
     * the target query has a parameter with that column's name.
     */
    private String getDrilldownUrl(ChartDataHolder data, ChartEntity entity) {
        Chart chart = data.getChart();
        ChartDatasetQuery query = chart.getQuery();
        List columns = query.getColumns();
        int valueColumn = query.getValueColumn();
        int categoryColumn = query.getCategoryColumn();
        Integer seriesColumn = query.getSeriesColumn();
        if (entity.isCategoryLabel() && chart.getCategoryLabelChart() != null) {
            PageParameters params = new PageParameters();
            // The index check skips the category when the configured column lies beyond the
            // query's column list.
            if (entity.getCategoryId() != null && categoryColumn < columns.size()) {
                ChartDatasetColumn column = (ChartDatasetColumn) columns.get(categoryColumn);
                if (chart.getCategoryLabelChart().getQuery().hasParameter(column.getName()))
                    params.put(column.getName(), column.convertToString(entity.getCategoryId()));
            }
            return getURLForChart(data, chart.getCategoryLabelChart(), params);
        }
        else if (entity.isLegendItem() && chart.getLegendItemChart() != null) {
            PageParameters params = new PageParameters();
            Object seriesId = entity.getSeriesId();
            if (seriesId != null) {
                ChartDatasetColumn column = null;
                // Legend items name series, which come from the series column when the query has
                // one and from the category column otherwise.
                if (seriesColumn != null)
                    column = (ChartDatasetColumn) columns.get(seriesColumn);
                else
                    column = (ChartDatasetColumn) columns.get(categoryColumn);
                if (chart.getLegendItemChart().getQuery().hasParameter(column.getName()))
                    params.put(column.getName(), column.convertToString(seriesId));
            }
            return getURLForChart(data, chart.getLegendItemChart(), params);
        }
        else if (entity.isValue() && chart.getDrillDownChart() != null) {
            PageParameters params = new PageParameters();
            if (entity.getCategoryId() != null && categoryColumn < columns.size()) {
                ChartDatasetColumn column = (ChartDatasetColumn) columns.get(categoryColumn);
                if (chart.getDrillDownChart().getQuery().hasParameter(column.getName()))
                    params.put(column.getName(), column.convertToString(entity.getCategoryId()));
            }
            // The series is added only when the query defines a series column.
            if (entity.getSeriesId() != null && seriesColumn != null) {
                ChartDatasetColumn column = (ChartDatasetColumn) columns.get(seriesColumn);
                if (chart.getDrillDownChart().getQuery().hasParameter(column.getName()))
                    params.put(column.getName(), column.convertToString(entity.getSeriesId()));
            }
            // A value click can pass category, series and value together, for example category and
            // value when the target query declares both column names.
            if (entity.getValue() != null && valueColumn < columns.size()) {
                ChartDatasetColumn column = (ChartDatasetColumn) columns.get(valueColumn);
                if (chart.getDrillDownChart().getQuery().hasParameter(column.getName()))
                    params.put(column.getName(), column.convertToString(entity.getValue()));
            }
            return getURLForChart(data, chart.getDrillDownChart(), params);
        }
        return null;
    }

    private DynamicImageMap constructImageMap(final ChartDataHolder data, final ChartImage image, String mapName) {
        return new DynamicImageMap("imageMap", mapName) {
            private static final long serialVersionUID = 1L;

            protected void onBeforeRender() {
                // Old areas are removed first because this runs on every render; otherwise areas
                // from earlier renders would pile up.
                clear();
                // The layout is recomputed from the holder's current parameters, so the map
                // follows parameter changes. A null result from a failed render leaves the map
                // empty.
                ChartInfo info = image.getChartInfo(data.getParameters());
                if (info != null) {
                    int count = info.getEntityCount();
                    for (int i = count - 1; i >= 0; i--) {
                        ChartEntity entity = info.getEntity(i);
                        String url = getDrilldownUrl(data, entity);
                        // Every entity gets an area, including those whose URL is null.
                        addArea(entity.getShapeType(), entity.getShapeCoords(), entity.getToolTipText(), url);
                    }
                }
                // Wicket requires the super call in onBeforeRender overrides; it comes last so it
                // sees the refilled areas.
                super.onBeforeRender();
            }
        };
    }
}
