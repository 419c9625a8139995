/*
 * Presents a chart data holder's parameter map through Wicket's ValueMap and URL-encodes string
 * values as UTF-8 when they are read or stored. Reads and membership checks ask the holder's live
 * parameters first and use this map's own entries second. The bulk views (entrySet, keySet, size,
 * values) first copy the live parameters in with putAll, so they include the parameters as they
 * are at call time.
 */
package com.alvotor.solumina.reporting.dashboard.components;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.wicket.util.value.ValueMap;

/**
 * A value map backed by the parameters of a chart data holder. String values are URL encoded when read or stored.
 */
public class ReferencedValueMap extends ValueMap {
    /**
     * logger instance
     */
    protected final static Log logger = LogFactory.getLog(ReferencedValueMap.class);

    private ChartDataHolder data;

    /**
     * The parent map is seeded with the parameters present at construction; get and containsKey
     * still consult the holder's live map on every call.
     */
    public ReferencedValueMap(ChartDataHolder data) {
        super(data.getParameters());
        this.data = data;
    }

    public Object get(Object key) {
        Object value = data.getParameters().get(key);
        // A live string is encoded on each read, so "a b" is returned as "a+b". On an encoding
        // failure the raw value is returned and the exception is only logged at debug level.
        if (value instanceof String) {
            try {
                value = URLEncoder.encode((String) value, "UTF-8");
            } catch (Exception e) {
                logger.debug(e.getMessage(), e);
            }
        } else if (value == null) {
            // Only a null from the live map falls back to this map's own entries, so a key mapped
            // to null in the live map is also looked up here.
            value = super.get(key);
        }
        return value;
    }

    public boolean containsKey(Object key) {
        return data.getParameters().containsKey(key) || super.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return data.getParameters().containsValue(value) || super.containsValue(value);
    }

    public Set entrySet() {
        this.putAll(data.getParameters());
        return super.entrySet();
    }

    public boolean isEmpty() {
        // Both sources must be empty for the map to count as empty.
        return data.getParameters().isEmpty() && super.isEmpty();
    }

    public Set keySet() {
        this.putAll(data.getParameters());
        return super.keySet();
    }

    public int size() {
        this.putAll(data.getParameters());
        return super.size();
    }

    public Collection values() {
        this.putAll(data.getParameters());
        return super.values();
    }

    /**
     * Only String values are encoded; other objects are stored unchanged in this map, not in the
     * holder's parameters.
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
