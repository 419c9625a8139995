package com.alvotor.solumina.reporting.chart;

import java.util.List;

public interface ChartParameter {
    public String getName();

    public String getLabel();

    public boolean isList();

    public boolean isRequired();
    
    public boolean isVisible();

    public boolean isEditable();
    
    /**
     * Tests a value against this parameter's default.
     */
    public boolean isDefaultValue(String value);
  
    public String getDefaultValue();

    public List getValueList();

    public String getStringValue(Object obj);

    /**
     * Maps a value to its display name when value names exist.
     */
    public String getNameForValue(Object obj);

    public boolean hasValueNames();

    public String findNameForValue(String stringValue);
    
    
    //the value could be display value for lov or string, or named (value has corresponding description) object;
    public Object convertToObject ( Object value );
}
