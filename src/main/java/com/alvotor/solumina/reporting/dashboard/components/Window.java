/*
 * A Wicket border that frames its content with a title label, a package stylesheet and a
 * close-button image whose clickable region is an HTML image map. When a close callback is given,
 * a 15 by 13 pixel rectangle at the image's top-left corner is bound to it. Without one, the image
 * is drawn almost transparent and the map gets no area.
 */
package com.alvotor.solumina.reporting.dashboard.components;

import com.alvotor.solumina.reporting.dashboard.DashboardConstants;
import com.alvotor.solumina.reporting.dashboard.components.image.DynamicImageMap;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.ResourceReference;
import org.apache.wicket.ajax.markup.html.IAjaxLink;
import org.apache.wicket.behavior.HeaderContributor;
import org.apache.wicket.markup.html.CSSPackageResource;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.border.Border;
import org.apache.wicket.markup.html.image.Image;
import org.apache.wicket.model.AbstractReadOnlyModel;
import org.apache.wicket.model.Model;

public class Window extends Border implements DashboardConstants {
    /**
     * Static counter shared by every Window, so each construction takes the next map name.
     */
    private static int mapIndex = 0;
    /**
     * Sets 10% opacity and also supplies the equivalent alpha filter form.
     */
    private static String GRAYED_STYLE = "opacity : 0.1; filter: alpha(opacity=10);";

    /**
     * default constructor
     * 
     * @param id
     */
    public Window(String id, String title, IAjaxLink closeCallback) {
        super(id);
        add(new Label("windowTitle", title));
        add(getCssContributor());

        Image image = new Image("titleButtons", new ResourceReference(Window.class, "close.png"));
        if (closeCallback == null) {
            image.add(new AttributeModifier("style", true, new AbstractReadOnlyModel() {
                public Object getObject() {
                    return GRAYED_STYLE;
                }
            }));
        }

        // The first window gets "buttonMap0", the next "buttonMap1", and so on, so several windows
        // on one page each point their usemap at their own map.
        String mapName = "buttonMap" + (mapIndex++);
        image.add(new AttributeModifier("usemap", true, new Model("#" + mapName)));
        add(image);

        DynamicImageMap imageMap = new DynamicImageMap("imageMap", mapName);
        if (closeCallback != null) {
            imageMap.addArea("rect", "0,0,15,13", "Close", closeCallback);
        }
        add(imageMap);
    }

    /**
     * Subclasses can override this to supply a different stylesheet.
     */
    protected HeaderContributor getCssContributor() {
        return CSSPackageResource.getHeaderContribution(Window.class, "Window.css");
    }
}
