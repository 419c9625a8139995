package com.alvotor.solumina.reporting.dashboard.components;

import java.net.URLEncoder;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.wicket.util.value.ValueMap;

/**
 * An url encoded value map. String values are URL encoded when they are put into the map.
 */
public class URLEncodedMap extends ValueMap {
    /**
     * logger instance
     */
    protected final static Log logger = LogFactory.getLog(URLEncodedMap.class);

    /**
     * Creates a map holding the encoded entries of the given map.
     * 
     * @param map
     */
    public URLEncodedMap(Map map) {
        // Runs every entry through put so that string values are stored encoded; other values are
        // stored as they are.
        putAll(map);
    }

    /**
     * If encoding fails, the raw string is stored and the error is only logged at debug level.
     */
    public Object put(String key, Object value) {
        if (value instanceof String) {
            try {
                value = URLEncoder.encode((String) value, "UTF-8");
            } catch (Exception e) {
                logger.debug(e.getMessage(), e);
            }
        }
        return super.put(key, value);
    }

}
