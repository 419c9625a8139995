/*
 * Static helpers that build ComponentMetadata for one input field each, and classify
 * data-collection status strings. Each factory starts a fresh ComponentMetadata.Builder, sets the
 * required flag, the value and a fixed input type, and may add length, hidden, read-only or case
 * format before building. Two predicates map a status string to "already collected" or "still open
 * for entry". The methods share no state, so they can be called in any order.
 */
package com.alvotor.solumina.api.utils;

import com.alvotor.solumina.api.constants.ExecutionApiEnums;
import com.alvotor.solumina.api.model.ComponentMetadata;

import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;

public class ExecutionComponentUtils {

  /**
   * Only required, value and input type are set here; hidden, length and the other fields keep
   * whatever default the builder supplies. The three-argument overload sets hidden explicitly.
   */
  public static ComponentMetadata getBooleanFieldMetaData(boolean required, Object value) {
    return new ComponentMetadata.Builder()
        .isRequired(required)
        .value(value)
        .inputType(ExecutionApiEnums.InputType.BOOLEAN.value())
        .build();
  }

  public static ComponentMetadata getBooleanFieldMetaData(boolean required, boolean isHidden, Object value) {
    return new ComponentMetadata.Builder()
        .isRequired(required)
        .isHidden(isHidden)
        .value(value)
        .inputType(ExecutionApiEnums.InputType.BOOLEAN.value())
        .build();
  }

  public static ComponentMetadata getDateFieldMetaData(boolean required, Object value) {
    return new ComponentMetadata.Builder()
        .isRequired(required)
        .value(value)
        .inputType(ExecutionApiEnums.InputType.DATE.value())
        .build();
  }

  public static ComponentMetadata getDateTimeFieldMetaData(boolean required, Object value) {
    return new ComponentMetadata.Builder()
        .isRequired(required)
        .value(value)
        .inputType(ExecutionApiEnums.InputType.DATETIME.value())
        .build();
  }

  public static ComponentMetadata getTimeFieldMetaData(boolean required, Object value) {
    return new ComponentMetadata.Builder()
        .isRequired(required)
        .value(value)
        .inputType(ExecutionApiEnums.InputType.TIME.value())
        .build();
  }

  /**
   * Length and caseFormat go to the builder as given, with no range or format check here.
   */
  public static ComponentMetadata getAlphanumericFieldMetaData(boolean required, Object value, int length, boolean hidden, String caseFormat) {
    return new ComponentMetadata.Builder()
        .isRequired(required)
        .value(value)
        .length(length)
        .inputType(ExecutionApiEnums.InputType.ALPHANUMERIC.value())
        .isHidden(hidden)
        .caseFormat(caseFormat)
        .build();
  }

  public static ComponentMetadata getNumericFieldMetaData(boolean required, Object value, int length) {
    return new ComponentMetadata.Builder()
        .isRequired(required)
        .value(value)
        .length(length)
        .inputType(ExecutionApiEnums.InputType.NUMERIC.value())
        .build();
  }

  /**
   * Read-only comes before hidden in the argument list, so swapping two boolean arguments silently
   * swaps the two flags. The integer and list factories use the same order.
   */
  public static ComponentMetadata getNumericFieldMetaData(boolean required, Object value, int length, boolean isReadOnly, boolean hidden) {
    return new ComponentMetadata.Builder()
        .isRequired(required)
        .value(value)
        .length(length)
        .inputType(ExecutionApiEnums.InputType.NUMERIC.value())
        .isHidden(hidden)
        .isReadonly(isReadOnly)
        .build();
  }

  public static ComponentMetadata getIntegerFieldMetaData(boolean required, Object value, int length) {
    return new ComponentMetadata.Builder()
        .isRequired(required)
        .value(value)
        .length(length)
        .inputType(ExecutionApiEnums.InputType.INTEGER.value())
        .build();
  }

  public static ComponentMetadata getIntegerFieldMetaData(boolean required, Object value, int length, boolean isReadOnly, boolean hidden) {
    return new ComponentMetadata.Builder()
        .isRequired(required)
        .value(value)
        .length(length)
        .inputType(ExecutionApiEnums.InputType.INTEGER.value())
        .isHidden(hidden)
        .isReadonly(isReadOnly)
        .build();
  }

  public static ComponentMetadata getDayFieldMetaData(boolean required, Object value) {
    return new ComponentMetadata.Builder()
        .isRequired(required)
        .value(value)
        .inputType(ExecutionApiEnums.InputType.DAY.value())
        .build();
  }

  public static ComponentMetadata getMonthFieldMetaData(boolean required, Object value) {
    return new ComponentMetadata.Builder()
        .isRequired(required)
        .value(value)
        .inputType(ExecutionApiEnums.InputType.MONTH.value())
        .build();
  }

  /**
   * Unlike the other factories, this one has no overload without the read-only and hidden flags.
   */
  public static ComponentMetadata getListFieldMetaData(boolean required, Object value, int length, boolean isReadOnly, boolean hidden) {
    return new ComponentMetadata.Builder()
      .isRequired(required)
      .value(value)
      .inputType(ExecutionApiEnums.InputType.LIST.value())
      .length(length)
      .isHidden(hidden)
      .isReadonly(isReadOnly)
      .build();
  }

  /**
   * Matching is exact and case-sensitive against seven statuses. For example, "ACCEPT" returns
   * true but "Accept" returns false. StringUtils.upperCase turns "Complete" into "COMPLETE", so
   * only the all-caps spelling matches. A null status matches nothing and returns false.
   */
  public static boolean isComponentCollected( String dcStatus) {

   return Stream.of("ACCEPT", StringUtils.upperCase("Complete"),
        "USED", "NOT USED", "REMOVED", "REFERENCED", "SKIP").anyMatch(status -> status.equals(dcStatus));

  }

  /**
   * A status can be neither collected nor enabled. For example, "PENDING" makes both predicates
   * return false.
   */
  public static boolean isComponentEnabled( String dcStatus) {

    boolean isEnabled = false;

     // Calling equals on the constant keeps a null status from throwing. Only these two exact
     // spellings enable the component, so "Incomplete" returns false.
     if ("INCOMPLETE".equals(dcStatus) || "Collect Data".equals(dcStatus)) {
       isEnabled = true;
     }
     return isEnabled;
  }

}
