/*
 * Carries the display state of one UI component: read-only, required and hidden flags, a value, a
 * length, an input type and a case format. It is serialized by Jackson with NON_NULL, so a null
 * value, inputType or caseFormat is omitted. The boolean and int fields are primitives and are
 * always written, defaulting to false and 0. The private constructor means instances come only
 * from Builder. Builder sets fields through the public setters and hands back its single held
 * instance.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ComponentMetadata {
    private boolean isReadonly;
    private boolean isRequired;
    private boolean isHidden;
    /**
     * Typed as Object, so any value Jackson can serialize is accepted. Null drops the key from the
     * JSON.
     */
    private Object value;
    private int length;
    private String inputType;
    private String caseFormat;

    /**
     * Private, so Builder is the only way to obtain an instance.
     */
    private ComponentMetadata() {
    }

    public boolean getIsReadonly() {
        return isReadonly;
    }

    public void setIsReadonly(boolean isReadonly) {
        this.isReadonly = isReadonly;
    }

    public boolean getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public boolean getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getCaseFormat() {
        return caseFormat;
    }

    public void setCaseFormat(String caseFormat) {
        this.caseFormat = caseFormat;
    }

    public static class Builder {
        /**
         * Created once when the Builder is constructed, and every builder call mutates this same
         * object.
         */
        private ComponentMetadata metadata = new ComponentMetadata();

        public Builder isReadonly(boolean isReadonly) {
            this.metadata.setIsReadonly(isReadonly);
            return this;
        }

        public Builder isRequired(boolean isRequired) {
            this.metadata.setIsRequired(isRequired);
            return this;
        }

        public Builder isHidden(boolean isHidden) {
            this.metadata.setIsHidden(isHidden);
            return this;
        }

        public Builder value(Object value) {
            this.metadata.setValue(value);
            return this;
        }

        public Builder length(int length) {
            this.metadata.setLength(length);
            return this;
        }

        public Builder inputType(String inputType) {
            this.metadata.setInputType(inputType);
            return this;
        }

        public Builder caseFormat(String caseFormat) {
            this.metadata.setCaseFormat(caseFormat);
            return this;
        }

        /**
         * Returns the held object itself, not a copy. Calling build twice gives the same
         * reference, and builder calls made after build still change the object already returned.
         */
        public ComponentMetadata build() {
            return this.metadata;
        }
    }
}
