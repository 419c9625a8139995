/*
 * One query parameter for a chart. It turns raw request input (a string, a string array or an
 * object) into a typed value or list, supplies defaults for required parameters from a value list,
 * and maps values to display names. The value list comes from a named query reloaded at most once
 * per cacheSeconds, or is set directly. Its rows are bare values or Object[] rows holding the
 * value first and the name second.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.reporting.chart.ChartParameter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChartParameterImpl
      implements ChartParameter {

   private String name;

   private DAO dao;

   /**
    * Cap on how many value-list entries a list parameter's default includes.
    */
   private int defaultListSize = 10;

   private String valueListQueryName;

   private List valueList = new ArrayList(0);

   private boolean isList;

   private boolean required;

   private boolean visible = true;

   private boolean editable = true;

   private String label;

   /**
    * Class with a String-argument constructor used to build each parsed element; null keeps
    * elements as strings.
    */
   private Class type;

   /**
    * Set from the first row of each non-empty loaded value list: true when rows are Object[]
    * value/name pairs.
    */
   private boolean hasValueNames;

   /**
    * Starts at 0 so the first getValueList call always queries.
    */
   private long lastReadTime = 0;

   private int cacheSeconds = 30;

   /**
    * Converts a parameter value object to a Java object based on whether the parameter is a list type.
    *
    * @param value If the isList flag is set to true and the value is not a list type then the value is converted
    *              into a list, either by parsing the input as comma separated values or, if the value is
    *              a string array, by parsing each of its elements that way.
    *
    */
   public Object convertToObject(Object value) {

      if (value == null) {

         value = getDefaultValue();

      }

      // A single-value parameter with no value and no default returns null without parsing.
      if (!isList && value == null) {

         return null;

      }

      // Example with type Integer: "3,5" gives [3, 5] for a list parameter and 3 for a single one,
      // since only the first element is kept.
      List values = new ArrayList();

      if (value instanceof String[]) {

         String array[] = (String[]) value;

         for (int k = 0; k < array.length; k++) {

            splitString(values, array[k]);

         }

      }

      else if (value instanceof String) {

         String sValue = (String) value;

         if (sValue.length() == 0) {

            // An empty string counts as missing and is retried as null, which brings in the
            // default.
            return convertToObject(null);

         }

         splitString(values, sValue);

      }

      else {

         // Non-string objects are added whole as one element.
         if (value != null) {

            values.add(value);

         }

      }

      if (isList) {

         // A list parameter never returns an empty list; having no elements gives null.
         return values.size() > 0 ? (Object) values : null;

      }

      return value == null || values.size() == 0 ? null : values.get(0);

   }

   protected void splitString(List values, String str) {

      // Splits on commas without trimming, so "a, b" yields "a" and " b"; convertStringToObject
      // drops empty and "null" pieces.
      String subArray[] = str.split(",");

      for (int i = 0; i < subArray.length; i++) {

         Object value = convertStringToObject(subArray[i]);

         if (value != null) {

            values.add(value);

         }

      }

   }

   /**
    * Converts a string value to an Object.  If a type is defined then a constructor with a String parameter is
    * Expected to be associated with that type.
    */
   protected Object convertStringToObject(String value) {

      // The literal text "null" is treated as missing, like an empty string.
      if (value == null || value.length() == 0 || "null".equals(value)) {

         return null;

      }

      if (type != null) {

         try {

            Constructor c = type.getDeclaredConstructor(new Class[]{String.class});

            return c.newInstance(new Object[]{value});

         }
         catch (Exception e) {

            // Any failure, including the constructor rejecting the text (e.g. Integer on "abc"),
            // is rethrown unchecked with the value and type.
            throw new RuntimeException("Cannot convert " + value + " to " + type, e);

         }

      }

      return value;

   }

   public void setType(Class type) {

      this.type = type;

   }

   public boolean

         isDefaultValue(String value) {
      return false;
   }

   public String

         getDefaultValue() {
      // Only required parameters get a default. A list parameter joins the first defaultListSize
      // entries with commas, so [A, B, C] with size 2 gives "A,B". A single parameter uses the
      // first entry. For Object[] rows, the first element is the one used.
      String value = null;

      if (!required) {

         return null;

      }

      List values = getValueList();

      if (values != null && values.size() > 0) {

         if (isList) {

            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < values.size() && i < defaultListSize; i++) {

               if (i != 0) {

                  sb.append(",");

               }

               sb.append(getStringValue(values.get(i)));

            }

            value = sb.toString();

         }

         else {

            Object obj = values.get(0);

            if (obj != null) {

               value = getStringValue(obj);

            }

         }

      }

      return value;



   }

   public String

         getLabel() {

      return label;

   }

   public void setDao(DAO dao) {

      this.dao = dao;

   }


   public DAO getDao() {

      return dao;

   }


   public void setLabel(String label) {

      this.label = label;

   }

   public String

         getName() {

      return name;

   }


   public void setName(String name) {

      this.name = name;

   }


   public List

         getValueList() {

      if (valueListQueryName != null) {

         // Reloads once at least cacheSeconds whole seconds have passed; 0 reloads on every call.
         // The timestamp is set before the query, so a query that throws keeps the old list until
         // the interval passes again. When a query name is set, reloads replace any list given to
         // setValueList.
         if ((System.currentTimeMillis() - lastReadTime) / 1000 >= cacheSeconds) {

            lastReadTime = System.currentTimeMillis();

            valueList = dao.findByNamedQuery(new NamedQuery(valueListQueryName));

            if (valueList.size() > 0) {

               hasValueNames = valueList.get(0) instanceof Object[];

            }

         }

      }

      return valueList;

   }


   /**
    * The display name is the second element of a value/name row, or the only element of a
    * one-element row. Dates are localized and null shows "<not selected>".
    */
   public String getNameForValue(Object obj) {

      if (obj instanceof Object[]) {

         Object row[] = (Object[]) obj;

         obj = row[(row.length > 1) ? 1 : 0];

      }

      if (obj instanceof Date) {

         return SoluminaUtils.toLocalizedDate((Date) obj);

      }

      if (obj == null) {

         return "<not selected>";

      }

      return String.valueOf(obj);

   }

   /**
    * The stored value of a value/name row is its first element.
    */
   public String

         getStringValue(Object obj) {

      if (obj instanceof Object[]) {

         Object row[] = (Object[]) obj;

         obj = row[0];

      }

      if (obj == null) {

         return null;

      }

      return String.valueOf(obj);

   }

   /**
    * Parses the text, then returns the name of the first value-list row whose first element equals
    * the parsed value; if no row matches, the input text is returned unchanged. Matching uses
    * equals, so the configured type must match the row's type; Integer 5 does not equal a Long 5.
    */
   public String

         findNameForValue(String stringValue) {

      Object value = convertStringToObject(stringValue);

      if (value != null && hasValueNames) {

         List values = getValueList();

         for (int sz = values.size(), i = 0; i < sz; i++) {

            Object[] row = (Object[]) values.get(i);

            if (value.equals(row[0])) {

               return getNameForValue(row);

            }

         }

         return stringValue;

      }

      return getNameForValue(value);

   }


   public void setIsList(boolean isList) {

      this.isList = isList;

   }

   public boolean

         isList() {

      return isList;

   }


   public void setValueListQueryName(String valueListQueryName) {

      this.valueListQueryName = valueListQueryName;

   }


   public void setValueList(List valueList) {

      this.valueList = valueList;

   }


   public boolean isRequired() {

      return required;

   }


   public void setRequired(boolean required) {

      this.required = required;

   }

   public void setDefaultListSize(int defaultListSize) {

      this.defaultListSize = defaultListSize;

   }

   public boolean

         hasValueNames() {

      return hasValueNames;

   }

   public boolean

         isVisible() {

      return visible;

   }

   public void setVisible(boolean visible) {

      this.visible = visible;

   }

   public boolean

         isEditable() {

      return editable;

   }

   public void setEditable(boolean editable) {

      this.editable = editable;

   }

   public void setCacheSeconds(int cacheSeconds) {

      this.cacheSeconds = cacheSeconds;

   }

}
