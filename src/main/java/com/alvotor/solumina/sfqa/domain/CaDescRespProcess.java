/*
 * Carries only a CaDescRespProcessId, and equality is object identity, so compare instances
 * through getId().
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

public class CaDescRespProcess
implements Serializable {
  private CaDescRespProcessId id;

  public CaDescRespProcess() {
  }

  public CaDescRespProcess(CaDescRespProcessId id) {
    this.id = id;
  }

  public CaDescRespProcessId getId() {
    return this.id;
  }

  public void setId(CaDescRespProcessId id) {
    this.id = id;
  }
}
