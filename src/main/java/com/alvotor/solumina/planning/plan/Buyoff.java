package com.alvotor.solumina.planning.plan;

/**
 * A buyoff (sign-off) called for by an operation or step: its id, type, certification, status and
 * the slide it belongs to, with the optional and cross-order flags of an instruction element.
 * Implemented by BuyoffImpl.
 */
public interface Buyoff
{

  public void changeBlockId(String blockId);

  public void changeBuyoffCert(String buyoffCert);

  public void changeBuyoffId(String buyoffId);

  public void changeBuyoffStatus(String buyoffStatus);

  public void changeBuyoffTitle(String buyoffTitle);

  public void changeBuyoffType(String buyoffType);

  public void changeCrossOrderFlag(Boolean crossOrderFlag);

  public void changeOptionalFlag(Boolean optionalFlag);

  public void changeRefId(String refId);

  public void changeSlideEmbeddedRefId(String slideEmbeddedRefId);

  public void changeSlideId(String slideId);

  public String getBlockId();

  public String getBuyoffCert();

  public String getBuyoffId();

  public String getBuyoffTitle();

  public String getBuyoffType();

  public Boolean getCrossOrderFlag();

  public Boolean getOptionalFlag();
}
