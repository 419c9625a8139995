package com.alvotor.solumina.reporting.dashboard.components.image;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.ajax.markup.html.IAjaxLink;
import org.apache.wicket.behavior.SimpleAttributeModifier;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.markup.repeater.RepeatingView;

/**
 * Client-side image map (HTML map element) whose areas are added in code: each area is a shape
 * with coordinates and a tooltip that either links to a URL or calls back through Ajax. An image
 * uses the map through its usemap attribute ("#" and the map name).
 */
public class DynamicImageMap extends Panel {
    private static final long serialVersionUID = 1L;

    private final RepeatingView areas;

    /**
     * @param id the component id
     * @param mapName the name images refer to in their usemap attribute
     */
    public DynamicImageMap(String id, String mapName) {
        super(id);
        WebMarkupContainer map = new WebMarkupContainer("map");
        map.add(new SimpleAttributeModifier("name", mapName));
        add(map);
        areas = new RepeatingView("areas");
        map.add(areas);
    }

    /**
     * Adds an area that opens the URL; a null URL gives an area with only its tooltip.
     *
     * @param shape the area shape: rect, circle or poly
     * @param coords the comma separated coordinates of the shape
     * @param title the tooltip
     */
    public void addArea(String shape, String coords, String title, String url) {
        // newChildId gives each area a unique id within the repeater.
        WebMarkupContainer area = new WebMarkupContainer(areas.newChildId());
        if (url != null) {
            area.add(new SimpleAttributeModifier("href", url));
        } else {
            // nohref marks an area with no link, so it only shows its tooltip.
            area.add(new SimpleAttributeModifier("nohref", "nohref"));
        }
        // Shared with the Ajax form so both kinds get their shape, coords and text the same way.
        addArea(area, shape, coords, title);
    }

    /**
     * Adds an area whose click is handled by the callback through Ajax.
     */
    public void addArea(String shape, String coords, String title, final IAjaxLink callback) {
        AjaxLink area = new AjaxLink(areas.newChildId()) {
            private static final long serialVersionUID = 1L;

            // The callback runs on the server on each click of the area.
            public void onClick(AjaxRequestTarget target) {
                callback.onClick(target);
            }
        };
        addArea(area, shape, coords, title);
    }

    /**
     * Removes all areas.
     */
    public void clear() {
        // Areas stay until cleared, so clear before rebuilding when the image changes.
        areas.removeAll();
    }

    private void addArea(WebMarkupContainer area, String shape, String coords, String title) {
        area.add(new SimpleAttributeModifier("shape", shape));
        area.add(new SimpleAttributeModifier("coords", coords));
        // Alt repeats the title so the area has text without the tooltip; an untitled area gets an
        // empty alt.
        if (title != null) {
            area.add(new SimpleAttributeModifier("title", title));
            area.add(new SimpleAttributeModifier("alt", title));
        } else {
            area.add(new SimpleAttributeModifier("alt", ""));
        }
        areas.add(area);
    }
}
