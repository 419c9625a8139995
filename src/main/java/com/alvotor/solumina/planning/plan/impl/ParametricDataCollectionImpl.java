/*
 * Holds the settings of a data-collection step in a plan instruction: its type, certification,
 * unit of measure, upper and lower limits and target value, all as strings. Its id is kept by the
 * parent instruction element. Each field has two writers, a change method and a set method, that
 * store the value the same way.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.planning.plan.ParametricDataCollection;

public class ParametricDataCollectionImpl extends InstructionElementImpl implements ParametricDataCollection {

  private String datColType;

  private String datColCert;

  private String datColUom;

  private String upperLimit;

  private String lowerLimit;

  private String targetValue;

  /**
   * Adds no checks of its own, so the result is whatever the parent's validate returns.
   */
  @Override
  public boolean validate() {
    return super.validate();
  }

  /**
   * No id field exists here; the parent's id is read, so getId and getDatColId always agree.
   */
  public String getDatColId() {
    return super.getId();
  }

  public void changeDatColId(final java.lang.String datColId) {
    super.setId(datColId);
  }

  @Override
  public String getDatColType() {
    return this.datColType;
  }

  public void changeDatColType(final java.lang.String datColType) {
    this.datColType = datColType;
  }

  public String getDatColCert() {
    return this.datColCert;
  }

  public void changeDatColCert(final String cert) {
    this.datColCert = cert;
  }

  public String getDatColUom() {
    return this.datColUom;
  }

  public void changeDatColUom(final String uom) {
    this.datColUom = uom;
  }

  /**
   * Limits and target are stored unparsed, with no check that lower stays below upper.
   */
  public String getUpperLimit() {
    return this.upperLimit;
  }

  public void changeUpperLimit(final java.lang.String upperLimit) {
    this.upperLimit = upperLimit;
  }

  public String getLowerLimit() {
    return this.lowerLimit;
  }

  public void changeLowerLimit(final java.lang.String lowerLimit) {
    this.lowerLimit = lowerLimit;
  }

  public String getTargetValue() {
    return this.targetValue;
  }

  public void changeTargetValue(final java.lang.String targetValue) {
    this.targetValue = targetValue;
  }

  /**
   * Same effect as changeDatColId, through the parent's setId.
   */
  public void setDatColId(final String datColId) {
    super.setId(datColId);

  }

  public void setDatColType(final String datColType) {
    this.datColType = datColType;

  }

  public void setDatColCert(final String datColCert) {
    this.datColCert = datColCert;
  }

  public void setDatColUom(final String datColUom) {
    this.datColUom = datColUom;

  }

  public void setUpperLimit(final String upperLimit) {
    this.upperLimit = upperLimit;

  }

  public void setLowerLimit(final String lowerLimit) {
    this.lowerLimit = lowerLimit;

  }

  public void setTargetValue(final String targetValue) {
    this.targetValue = targetValue;

  }

}
