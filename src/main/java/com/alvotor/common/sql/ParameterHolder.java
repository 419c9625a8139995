package com.alvotor.common.sql;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Clob;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.SqlLobValue;

/**
 * This object loads a series of parameters as well as their type: String, Number, Timestamp, ClobValue or BlobValue
 */
@SuppressWarnings("unchecked")
public class ParameterHolder {
    /**
     * Parallel lists: index i of typeList holds the java.sql.Types code for index i of
     * parameterList, so every change must touch both.
     */
    private List parameterList;
    private List typeList;
    private static final String EMPTY = "";

    public ParameterHolder() {
        super();
        parameterList = new ArrayList();
        typeList = new ArrayList();
    }

    /**
     * 
     * @param parameterMap
     */
    public ParameterHolder(Map parameterMap) {
        super();
        parameterList = new ArrayList();
        typeList = new ArrayList();
        // Order follows the map's key iteration order, which a HashMap does not fix; a null value
        // is stored with type CHAR.
        if (null != parameterMap && parameterMap.size() > 0) {
            for (Iterator it = parameterMap.keySet().iterator(); it.hasNext();) {
                Object key = it.next();
                Object param = parameterMap.get(key);
                if (param == null) {
                    addParameter(null, Types.CHAR);
                } else {
                    addParameter(param);
                }
            }
        }
    }

    /**
     * 
     * @return The complete list of parameter values
     */
    public List getParameterValues() {
        return parameterList;
    }

    /**
     * Adds a BigDecimal parameter
     */
    public void addParameter(BigDecimal param) {
        addParameter(param, Types.DECIMAL);
    }

    /**
     * Adds a Clob parameter
     */
    public void addParameter(Clob param) {
        addParameter(param, Types.CLOB);
    }

    /**
     * Adds a double parameter
     */
    public void addParameter(double param) {
        // Boxing here means the Object overload never sees primitives; the type code comes from
        // the overload chosen at compile time.
        addParameter(new Double(param), Types.DOUBLE);
    }

    /**
     * Adds a float parameter
     */
    public void addParameter(float param) {
        addParameter(new Float(param), Types.FLOAT);
    }

    /**
     * Adds a integer parameter
     */
    public void addParameter(int param) {
        addParameter(new Integer(param), Types.INTEGER);
    }

    /**
     * Adds a BigDecimal parameter
     */
    public void addParameter(int index, BigDecimal param) {
        addParameter(index, param, Types.DECIMAL);
    }

    /**
     * Adds a Clob parameter
     */
    public void addParameter(int index, Clob param) {
        addParameter(index, param, Types.CLOB);
    }

    /**
     * Adds a double parameter
     */
    public void addParameter(int index, double param) {
        addParameter(index, new Double(param), Types.DOUBLE);
    }

    /**
     * Adds a float parameter
     */
    public void addParameter(int index, float param) {
        addParameter(index, new Float(param), Types.FLOAT);
    }

    /**
     * Adds a integer parameter
     */
    public void addParameter(int index, int param) {
        addParameter(index, new Integer(param), Types.INTEGER);
    }

    /**
     * Adds a Date parameter
     */
    public void addParameter(int index, Date param) {
        // With an index a java.util.Date is bound as DATE, while the append overload binds it as
        // TIMESTAMP.
        addParameter(index, param, Types.DATE);
    }

    /**
     * Adds a Number parameter
     */
    public void addParameter(int index, Number param) {
        // Unknown Number subclasses, such as AtomicLong, fall through to INTEGER; BigInteger and
        // Long both map to BIGINT.
        if (param instanceof Integer) {
            addParameter(index, param, Types.INTEGER);
        } else if (param instanceof Double) {
            addParameter(index, param, Types.DOUBLE);
        } else if (param instanceof Float) {
            addParameter(index, param, Types.FLOAT);
        } else if (param instanceof BigDecimal) {
            addParameter(index, param, Types.DECIMAL);
        } else if (param instanceof BigInteger) {
            addParameter(index, param, Types.BIGINT);
        }else if (param instanceof Byte) {
            addParameter(index, param, Types.TINYINT);
        } else if (param instanceof Long) {
            addParameter(index, param, Types.BIGINT);
        } else if (param instanceof Short) {
            addParameter(index, param, Types.SMALLINT);
        } else {
            addParameter(index, param, Types.INTEGER);
        }
    }

    /**
     * Inserts at index and shifts later entries right; index must be between 0 and size, else
     * IndexOutOfBoundsException.
     */
    private void addParameter(int index, Object parameter,  int type) {
        parameterList.add(index, parameter);
        typeList.add(index, new Integer(type));
    }

    /**
     * Adds a String parameter
     */
    public void addParameter(int index, String param) {
        addParameter(index, param, Types.CHAR);
    }

    /**
     * Adds a ClobValue parameter
     */
    public void addParameter(int index, ClobValue param) {
        addParameter(index, param, Types.CLOB);
    }

    /**
     * Adds a BlobValue parameter
     */
    public void addParameter(int index, BlobValue param) {
        addParameter(index, param, Types.BLOB);
    }

    /**
     * Adds a Date parameter
     */
    public void addParameter(Date param) {
        addParameter(param, Types.TIMESTAMP);
    }

    /**
     * Adds a java.sql.Date parameter
     */
    public void addParameter(java.sql.Date param) {
        addParameter(param, Types.DATE);
    }

    /**
     * Adds a Timestamp parameter
     */
    public void addParameter(Timestamp param) {
        addParameter(param, Types.TIMESTAMP);
    }

    /**
     * Adds a Number parameter
     */
    public void addParameter(Number param) {
        if (param instanceof Integer) {
            addParameter(param, Types.INTEGER);
        } else if (param instanceof Double) {
            addParameter(param, Types.DOUBLE);
        } else if (param instanceof Float) {
            addParameter(param, Types.FLOAT);
        } else if (param instanceof BigDecimal) {
            addParameter(param, Types.DECIMAL);
        } else if (param instanceof BigInteger) {
            addParameter(param, Types.BIGINT);
        }else if (param instanceof Byte) {
            addParameter(param, Types.TINYINT);
        } else if (param instanceof Long) {
            addParameter(param, Types.BIGINT);
        } else if (param instanceof Short) {
            addParameter(param, Types.SMALLINT);
        } else {
            addParameter(param, Types.INTEGER);
        }
    }


    /**
     * Dynamically discovers the type of the parameter and adds it to the parameter list
     */
    public void addParameter(Object param) {
        // Appends by inserting at the current size, so type discovery runs through the indexed
        // overload.
        addParameter(parameterList.size(), param);
    }

    /**
     * Adds a parameter of any type at the given index
     */
    public void addParameter(int index, Object param) {
        // Order of checks matters: a java.sql.Timestamp is checked before Date and bound as
        // TIMESTAMP; a java.sql.Date is a Date and is bound as DATE here.
        if (param instanceof String) {
            String typedValue = (String) param;
            addParameter(index, typedValue);
        } else if (param instanceof Number) {
            Number typedValue = (Number) param;
            addParameter(index, typedValue);
        } else if (param instanceof Timestamp) {
            addParameter(index, param, Types.TIMESTAMP);
        } else if (param instanceof Date) {
            Date typedValue = (Date) param;
            addParameter(index, typedValue);
        }else if (param instanceof Clob) {
            Clob typedValue = (Clob) param;
            addParameter(index, typedValue);
        }
        else if (param instanceof ClobValue) {
            addParameter(index, param, Types.CLOB);
        } else if (param instanceof BlobValue || param instanceof SqlLobValue) {
            addParameter(index, param, Types.BLOB);
        } else {
            // A null param reaches this branch and throws NullPointerException from getClass, not
            // IllegalArgumentException.
            throw new IllegalArgumentException("Cannot insert param into ParameterHolder: " + param.getClass());
        }
    }

    private void addParameter(Object parameter, int type) {
        parameterList.add(parameter);
        typeList.add(new Integer(type));
    }

    /**
     * Adds a String parameter
     */
    public void addParameter(String param) {
        addParameter(param, Types.CHAR);
    }

    /**
     * Replaces the object at the index with another object.
     *
     * @param index
     * @param newParam
     * @return The old object contained at the given index
     */
    public Object replaceParameter(int index, Object newParam) {
        // Removes first so the new value lands at the same position; its type is rediscovered, so
        // a null newParam throws after the old entry is already gone.
        Object oldParam = parameterList.remove(index);
        typeList.remove(index);
        addParameter(index, newParam);
        return oldParam;
    }

    /**
     * Clear the contents of this object
     */
    public void clear() {
        parameterList.clear();
        typeList.clear();
    }

    /**
     * Get the parameter stored at the given index
     */
    public Object getParameterValue(int index) {
        return parameterList.get(index);
    }

    /**
     * Get the SQL type as defined in the java.sql.Types class
     * @param index of the parameter to find the type of
     * @return The SQL Type value
     */
    public int getParameterType(int index) {
        return ((Integer) typeList.get(index)).intValue();
    }

    /**
     * Remove the parameter at the index location
     */
    public void removeParameter(int index) {
        parameterList.remove(index);
        typeList.remove(index);
    }

    /**
     * Remove empty strings from the parameter list (replace them with null)
     */
    public void removeEmptyStrings() {
        // Only CHAR and VARCHAR entries are touched; e.g. ["", 5] with types [CHAR, INTEGER]
        // becomes [null, 5].
        for (int i = 0; i < parameterList.size(); ++i) {
            int type = ((Integer) typeList.get(i)).intValue();
            if (type == Types.VARCHAR || type == Types.CHAR) {
                Object obj = parameterList.get(i);
                if (EMPTY.equals(obj)) {
                    parameterList.set(i, null);
                }
            }
        }
    }

    /**
     * @return true if the specified object is semantically equal to this one.
     */
    public boolean equals(Object object) {
        // Compares with size plus containsAll, so order and duplicate counts are ignored: [a, b]
        // equals [b, a], and [a, a, b] equals [a, b, b].
        boolean parametersAreEqual = false;
        boolean parameterTypesAreEqual = false;

        if (object instanceof ParameterHolder) {
            ParameterHolder rhsParameterHolder = (ParameterHolder) object;

            final List rhsParameterList = rhsParameterHolder.parameterList;
            // hashCode is not overridden, so equal holders may hash differently in hash-based
            // collections.
            if (this.parameterList.size() == rhsParameterList.size() && this.parameterList.containsAll(rhsParameterList)) {
                parametersAreEqual = true;
            }

            final List rhsParameterTypeList = rhsParameterHolder.typeList;
            if (this.typeList.size() == rhsParameterTypeList.size() && this.typeList.containsAll(rhsParameterTypeList)) {
                parameterTypesAreEqual = true;
            }
        }

        return (parametersAreEqual && parameterTypesAreEqual);
    }

    /**
     * Gets the parameter objects that are loaded into this holder.
     *
     * @return Array of parameters specified into the holder
     */
    public Object[] getParameterList() {
        // Guards the parallel-list invariant before handing values to JDBC-style calls that pair
        // them by position.
        if (parameterList.size() != typeList.size())
            throw new RuntimeException("Type list and parameter list must be same size!");
        Object values[] = new Object[parameterList.size()];
        for (int i = 0; i < parameterList.size(); i++) {
            values[i] = parameterList.get(i);
        }
        return values;
    }

    /**
     * Gets an int[] containing the SQL types defined in the {@link java.sql.Types} class.
     *
     * @return int[] of SQL types.
     */
    public int[] getTypeList() {
        if (parameterList.size() != typeList.size())
            throw new RuntimeException("Type list and parameter list must be same size!");
        int types[] = new int[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            types[i] = ((Integer) typeList.get(i)).intValue();
        }
        return types;
    }

    /**
     * 
     * @return Number of parameters
     */
    public int size() {
        return parameterList.size();
    }

    /**
     * Lists values only, without types; BlobValue entries print as hex and ClobValue entries as
     * their text.
     */
    public String toString() {
        return parameterList.toString();
    }
}
