/*
 * Holds three string-backed enums for API constants. Each constant carries a wire text that
 * value() returns, and each enum has a fromString lookup that scans values() in declaration order.
 * The lookup returns null when no text matches exactly. In InputType and
 * VariableDataCollectionStatus the text equals the constant name, but DataCollectionFormat uses
 * display text, so valueOf and fromString accept different strings there.
 */
package com.alvotor.solumina.api.constants;

public class ExecutionApiEnums {
    public enum InputType {
        ALPHANUMERIC("ALPHANUMERIC"),
        DATE("DATE"),
        DATETIME("DATETIME"),
        TIME("TIME"),
        NUMERIC("NUMERIC"),
        INTEGER("INTEGER"),
        DAY("DAY"),
        MONTH("MONTH"),
        BOOLEAN("BOOLEAN"),
        LIST("LIST");

        private String value;

        InputType(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * The match is an exact, case-sensitive equals on the stored text, so "date" gives null. A
         * null argument also gives null rather than throwing, because the call is made on e.value.
         */
        public static InputType fromString(String v) {
            for (InputType e : InputType.values()) {
                if (e.value.equals(v)) {
                    return e;
                }
            }
            return null;
        }
    }

    public enum VariableDataCollectionStatus {
        COMPLETE("COMPLETE"),
        SKIP("SKIP"),
        PENDING("PENDING"),
        PARTIAL("PARTIAL");

        private String value;

        VariableDataCollectionStatus(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        public static VariableDataCollectionStatus fromString(String v) {
            for (VariableDataCollectionStatus e : VariableDataCollectionStatus.values()) {
                if (e.value.equals(v)) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Texts here differ from the constant names: fromString("Template File") returns TEMPLATEFILE,
     * while fromString("TEMPLATEFILE") returns null.
     */
    public enum DataCollectionFormat {
        ACCEPTREJECT("Accept/Reject"),
        ALPHANUMERIC("Alphanumeric"),
        DATE("Date"),
        DATETIME("DateTime"),
        DAY("Day"),
        FILE("File"),
        INTEGER("Integer"),
        MONTH("Month"),
        NUMERIC("Numeric"),
        TEMPLATEFILE("Template File"),
        TEXT("Text"),
        TIME("Time");

        private String value;

        DataCollectionFormat(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        public static DataCollectionFormat fromString(String v) {
            for (DataCollectionFormat o : DataCollectionFormat.values()) {
                if (o.value.equals(v)) {
                    return o;
                }
            }
            return null;
        }
    }
}
