package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class AssembleImpl implements IAssemble {

  private IWrapUtils wrapUtils = null;

  private IOperationDao operationDao = null;

  private IOrderDao orderDao = null;

  private ICompareToolDao compareToolDao = null;

  // replace UDV Image with read only UDV image
  protected String replaceUdvWithReadOnlyUdv(String text) {
    // Order matters here: the two targets written on lines 33 and 34 are replaced again on line
    // 44, so both of those sources end up as the value on line 44. Moving line 44 above them would
    // change the result.
    text = StringUtils.replace(text, "MF1_1000529", "MFI_1002728");
    text = StringUtils.replace(text, "MF1_1000039", "MFI_1002728");
    text = StringUtils.replace(text, "MF1_1000540", "MFI_1002729");
    text = StringUtils.replace(text, "MF1_1000058", "MFI_1002729");
    text = StringUtils.replace(text, "MFI_7579", "MFI_2010713");
    text = StringUtils.replace(text, "OB1_100084", "MFI_1002548");
    text = StringUtils.replace(text, "OB1_100085", "MFI_1002608");

    text = StringUtils.replace(text, "MFI_B5AADED3AC164051B5A40B9249045E42", "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2");

    text = StringUtils.replace(text, "MFI_5203A09C5BBE48ECE0440003BA041A64", "MFI_1002548");
    text = StringUtils.replace(text, "MFI_5204EA26C66E24D0E0440003BA041A64", "MFI_1002608");

    // This must stay after lines 33 and 34, because it rewrites the value they produce.
    text = StringUtils.replace(text, "MFI_1002729", "MFI_D2ACD7AEC75E4CEFBB3DD725C617389A");

    text = StringUtils.replace(text, "MFI_B79BA871B0DF4D4CB71FC8510C48D563", "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2");

    return text;
  }
  
    /**
   * Builds the image text of the order header or of an operation or step and puts it into the
   * result.
   * 
   * @param orderId
   * @param parameters
   * @param instructionName
   * @param calledFrom
   * @param result
   * @param param
   * @param completeAltId
   */
  protected void compareOperationImageList(String orderId, String parameters, String instructionName,
      String calledFrom, Map result, String param[], String completeAltId) {
    StringBuffer text = new StringBuffer();
    Number operationKey;
    // StringUtils.substring drops the leading characters of each entry and returns empty for a
    // null or shorter entry. If all four entries are empty after that, no operation or step is
    // named, so the order header image is built instead.
    if (StringUtils.isEmpty(StringUtils.substring(param[0], 13))
        && StringUtils.isEmpty(StringUtils.substring(param[3], 11))
        && StringUtils.isEmpty(StringUtils.substring(param[6], 13))
        && StringUtils.isEmpty(StringUtils.substring(param[9], 11))) {

      boolean itemExists = false;
      // An empty completeAltId uses the live order tables. A non-empty one uses the alteration log
      // for that id.
      if (StringUtils.isEmpty(completeAltId)) {
        itemExists = compareToolDao.selectHasOrderTextIllustration(orderId);
      } else {
        itemExists = compareToolDao.selectHasOrderTextIllustrationAltLog(orderId, completeAltId);
      }

      boolean isImageAsUDVAuthored = orderDao.isImageAsUDVAuthoredInOrder(orderId);
      List<Map<String, Object>> orderTextList = orderDao.selectOrderText(orderId);
      // Only rows with a non-empty TEXT are kept, all under the single key "TEXT". With no such
      // row, orderText is null.
      Map<String, Object> orderTextMap = orderTextList.stream()
          .filter(m -> StringUtils.isNotEmpty((String) m.get("TEXT")))
          .collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));
      String orderText = (String) orderTextMap.get("TEXT");
      List<String> slides = SoluminaUtils.findSlides(orderText);
      // Slides from the text are appended before any image tag, so they always come first in
      // ALL_TEXT.
      slides.forEach(slide -> text.append(slide));
      // Any calledFrom other than "FROM_ORDER" takes the else branch, including null.
      if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
        if (itemExists) {
          // Without an alteration id, the image tag is added only if the order authors images as
          // UDVs. With an id, the alteration tag is always added when the item exists.
          if (StringUtils.isEmpty(completeAltId)) {
            if (isImageAsUDVAuthored) {
              text.append(
                  "<IMG \"MFI_37030D27F6D545998F5F03F5EBAD269D(PARAMS=" + parameters + ").@UDV\">");
            }
          } else {
            text.append("<IMG \"MFI_50100772C1DF43F3BA9EA9F260538648(PARAMS="
                + parameters + ",OPER_NO=,STEP_NO=,OPER_KEY=,REF_ID=,STEP_KEY=,COMPLETE_ALT_ID="
                + completeAltId + ").@UDV\">");
          }
        } else {
          text.append("");
        }
      } else {
        if (itemExists) {
          if (StringUtils.isEmpty(completeAltId)) {
            if (isImageAsUDVAuthored) {
              text.append(
                  "<IMG \"MFI_6AC197E2B03D4A21A09463619134581A(PARAMS=" + parameters + ").@UDV\">");
            }
          } else {
            text.append("<IMG \"MFI_50100772C1DF43F3BA9EA9F260538648(PARAMS="
                + parameters + ",OPER_NO=,STEP_NO=,OPER_KEY=,REF_ID=,STEP_KEY=,COMPLETE_ALT_ID="
                + completeAltId + ").@UDV\">");
          }
        } else {
          text.append("");
        }
      }

    }

    // there is atleast one component
    else {
      // "FROM_ORDER" reads the operation number from param[0] and its key from param[1]. Any other
      // caller reads param[3] and param[4], with shorter prefixes.
      String OPER_NO;
      if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
        OPER_NO = StringUtils.substring(param[0], 13);
        String STEP_NO = StringUtils.substring(param[6], 13);
        if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
          operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
        } else {
          // A missing operation key becomes 0 rather than null, so later queries and the scope
          // text get a number.
          operationKey = NumberUtils.INTEGER_ZERO;
        }
      } else {
        OPER_NO = StringUtils.substring(param[3], 11);
        String STEP_NO = StringUtils.substring(param[9], 11);
        if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
          operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
        } else {
          operationKey = NumberUtils.INTEGER_ZERO;
        }
      }
      boolean operationExists;
      
      
      if (StringUtils.isEmpty(completeAltId)) {
        operationExists = operationDao.selectOperationExists(orderId, OPER_NO);
      } else {
        // In the alteration log, the step key is passed as -1 so the lookup stays at operation
        // level.
        operationExists = compareToolDao.selectOperationNumberExistsAltLog(OPER_NO, orderId,
            NumberUtils.INTEGER_MINUS_ONE, completeAltId);
      }
      // If the operation is unknown, only INSTRUCTION_NAME and an empty ALL_TEXT are stored.
      if (!operationExists) {
        text.append("");
      } else {
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
          Number tempStepKey = null;
          String textType = StringUtils.substring(param[12], 10);
          String tableName = "SFWID_OPER_MM_OBJECTS";
          // Alteration lookups read the _ALT variant of the multimedia table.
          if (StringUtils.isNotEmpty(completeAltId)) {
            tableName = "SFWID_OPER_MM_OBJECTS_ALT";
          }

          String fromStepNo = StringUtils.substring(param[6], 13);
          String toStepNo = StringUtils.substring(param[9], 11);

          // "..." in either step bound means the whole operation is meant, so the step key is -1.
          // Otherwise the key is parsed from param[7], skipping 14 characters. For example,
          // param[7] with "42" after those 14 characters gives 42.
          if (SoluminaUtils.stringEquals(fromStepNo, "...")
              || SoluminaUtils.stringEquals(toStepNo, "...")) {
            tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
          } else {
            tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
          }

          boolean itemExists;
          if (StringUtils.isEmpty(completeAltId)) {
            itemExists =
                operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
          } else {
            itemExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey,
                tableName, textType, completeAltId);
          }
          // This is a scope block such as
          // "<S=@REGULARTEXT><M=ScopeQueryValues(ORDER_ID=...,OPER_KEY=5,STEP_KEY=-1)>". A null
          // orderId is written as empty.
          text.append(new StringBuilder().append("\n").append("<S=@REGULARTEXT>")
              .append("<M=ScopeQueryValues(").append("ORDER_ID=").append(emptyIfNull(orderId))
              .append(",").append("OPER_KEY=").append(operationKey).append(",").append("STEP_KEY=")
              .append(tempStepKey).append(")>").toString());
          text.append("</S>").append("\n");
          List<Map<String, Object>> operTextList =
              operationDao.selectTextAndTextTypeFromOperationText(orderId, operationKey, tempStepKey);
          // Only text rows of the requested text type, taken from param[12] after 10 characters,
          // are used.
          Map<String, Object> operTextMap =
              operTextList.stream().filter(m -> StringUtils.isNotEmpty((String) m.get("TEXT"))
                  && (StringUtils.equals((String) m.get("TEXT_TYPE"), textType)))
                  .collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));
          String orderText = (String) operTextMap.get("TEXT");
          List<String> slides = SoluminaUtils.findSlides(orderText);
          slides.forEach(slide -> text.append(slide));
          boolean isImageAuthoredAsUDV =
              operationDao.isImageAuthoredAsUDVInOper(orderId, operationKey, tempStepKey);

          // The image tag needs both a matching item and UDV authoring. Otherwise nothing is
          // appended after the slides.
          if (itemExists && isImageAuthoredAsUDV) {
            text.append("<IMG \"MFI_F91C9C242F2F4CD3A19CE04E2AAAB7A7(PARAMS=" + parameters
                + ").@UDV\">");
          } else {
            text.append("");
          }
        }

        else {
          // Same as the "FROM_ORDER" branch, except the step key comes from param[10] after 12
          // characters, and a different image tag is used.
          Number tempStepKey = null;
          String textType = StringUtils.substring(param[12], 10);
          String tableName = "SFWID_OPER_MM_OBJECTS";
          if (StringUtils.isNotEmpty(completeAltId)) {
            tableName = "SFWID_OPER_MM_OBJECTS_ALT";
          }

          String fromStepNo = StringUtils.substring(param[6], 13);
          String toStepNo = StringUtils.substring(param[9], 11);

          if (SoluminaUtils.stringEquals(fromStepNo, "...")
              || SoluminaUtils.stringEquals(toStepNo, "...")) {
            tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
          } else {
            tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
          }

          boolean itemExists;
          if (StringUtils.isEmpty(completeAltId)) {
            itemExists =
                operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
          } else {
            itemExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey,
                tableName, textType, completeAltId);
          }

          text.append(new StringBuilder().append("\n").append("<S=@REGULARTEXT>")
              .append("<M=ScopeQueryValues(").append("ORDER_ID=").append(emptyIfNull(orderId))
              .append(",").append("OPER_KEY=").append(operationKey).append(",").append("STEP_KEY=")
              .append(tempStepKey).append(")>").toString());
          text.append("</S>").append("\n");
          List<Map<String, Object>> operTextList =
              operationDao.selectTextAndTextTypeFromOperationText(orderId, operationKey, tempStepKey);
          Map<String, Object> operTextMap =
              operTextList.stream().filter(m -> StringUtils.isNotEmpty((String) m.get("TEXT"))
                  && (StringUtils.equals((String) m.get("TEXT_TYPE"), textType)))
                  .collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));
          String orderText = (String) operTextMap.get("TEXT");
          List<String> slides = SoluminaUtils.findSlides(orderText);
          slides.forEach(slide -> text.append(slide));
          boolean isImageAuthoredAsUDV =
              operationDao.isImageAuthoredAsUDVInOper(orderId, operationKey, tempStepKey);

          if (itemExists && isImageAuthoredAsUDV) {
            text.append("<IMG \"MFI_F9CC1543F32F4C73A3D7C86DE22A109B(PARAMS=" + parameters
                + ").@UDV\">");
          } else {
            text.append("");
          }
        }

      }
    }
    // Both keys are always written, which overwrites any earlier values in result.
    result.put("ALL_TEXT", text.toString());
    result.put("INSTRUCTION_NAME", instructionName);

  }

  /**
   * this method is used to get standard Text based changes for order header ,operation and Step
   * level
   * 
   * @param orderId
   * @param parameters
   * @param instructionName
   * @param calledFrom
   * @param result
   * @param operNo
   * @param stepNo
   * @param param
   * @param completeAltId
   * @return the compare level the text was built for
   */
  protected String compareStandardText(String orderId, String parameters, String instructionName,
      String calledFrom, Map result, String operNo, String stepNo, String param[],
      String completeAltId) {
    String calledFromForStdText = null;
    StringBuffer standardText = new StringBuffer();
    // Empty parameters or two or fewer param entries mean the order header level is used. The
    // param entries are not read on that path.
    if (StringUtils.isEmpty(parameters) || param.length <= 2) {
      List orderHeaderStdText = new ArrayList();
      if (StringUtils.isEmpty(completeAltId)) {
        orderHeaderStdText = compareToolDao.selectOrderHeaderTextObjectsURL(orderId, "PLANNING");
      } else {
        orderHeaderStdText = compareToolDao.selectOrderHeaderTextObjectsURLAltLog(orderId,
            "PLANNING", completeAltId);
      }
      ListIterator orderHeaderStdTextIterator = orderHeaderStdText.listIterator();
      Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
      // The order number is wrapped by wrapUtils before it goes into the scope values, while ids
      // and keys are written raw.
      String orderNumber = wrapUtils.wrapValue((String) orderDescriptionMap.get("ORDER_NO"));
      String preText =
          new StringBuffer()
              .append("<S=@REGULARTEXT>")
              .append("<M=ScopeQueryValues(")
              .append("ORDER_ID=")
              .append(emptyIfNull(orderId))
              .append(",ORDER_NO=")
              .append(emptyIfNull(orderNumber))
              .append(",OPER_KEY=")
              .append(",STEP_KEY=")
              .append(",TEXT_TYPE=")
              .append("PLANNING")
              .append(",COMPLETE_ALT_ID=")
              .append(emptyIfNull(completeAltId))
              .append(")>")
              .append("\n").toString();
      // This opens two nested <S> blocks and a <B> block. The closing tags are added once, after
      // the if/else, for all three levels.
      standardText.append(preText + "<S=@REGULARTEXT>").append("\n")
          .append("<B=OrderPlanText()>").append("\n");
      calledFromForStdText = "COMPARE_ORDER";
      while (orderHeaderStdTextIterator.hasNext()) {
        Map row = (Map) orderHeaderStdTextIterator.next();
        // Each row becomes a <UT="prefix(params)"> line. A null URL_PREFIX or URL_PARAMS is
        // written as "null".
        standardText.append("<UT=\"").append((String) row.get("URL_PREFIX")).append("(")
            .append((String) row.get("URL_PARAMS")).append(")").append("\">").append("\n");
      }
    } else {
      String fromStepNo = StringUtils.substring(param[6], 13);
      String toStepNo = StringUtils.substring(param[9], 11);
      String textType = StringUtils.substring(param[12], 10);
      Number operationKey;
      Number stepKey;
      // A step level is used only when neither step bound is "...". Otherwise the operation level
      // is used, with step key -1.
      if (!SoluminaUtils.stringEquals(fromStepNo, "...")
          && !SoluminaUtils.stringEquals(toStepNo, "...")) {
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
          if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
            operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            stepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
          } else {
            // Without an operation key, both keys fall back to 0 and the step key in param is
            // ignored.
            operationKey = NumberUtils.INTEGER_ZERO;
            stepKey = NumberUtils.INTEGER_ZERO;
          }
        } else {
          if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
            operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            stepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
          } else {
            operationKey = NumberUtils.INTEGER_ZERO;
            stepKey = NumberUtils.INTEGER_ZERO;
          }
        }
        List stepStandardText = new ArrayList();
        if (StringUtils.isEmpty(completeAltId)) {
          stepStandardText =
              compareToolDao.selectOrderOperationTextOrbjectsURL(orderId, operationKey, stepKey, textType);
        } else {
          stepStandardText = compareToolDao.selectOrderOperationTextObjectsURLAltLog(orderId,
              operationKey, stepKey, textType, completeAltId);
        }
        ListIterator stepStandardTextIterator = stepStandardText.listIterator();
        calledFromForStdText = "COMPARE_ORDEROPER";
        Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
        String orderNumber = wrapUtils.wrapValue((String) orderDescriptionMap.get("ORDER_NO"));
        String preText =
            new StringBuffer()
                .append("<S=@REGULARTEXT>")
                .append("\n")
                .append("<M=ScopeQueryValues(")
                .append("ORDER_ID=")
                .append(emptyIfNull(orderId))
                .append(",OPER_NO=")
                .append(wrapUtils.wrapValue(operNo))
                .append(",OPER_KEY=")
                .append(emptyIfNull(operationKey))
                .append(",STEP_NO=")
                .append(wrapUtils.wrapValue(stepNo))
                .append(",STEP_KEY=")
                .append(emptyIfNull(stepKey))
                .append(",TEXT_TYPE=")
                .append(emptyIfNull(textType))
                .append(",ORDER_NO=")
                .append(emptyIfNull(orderNumber))
                .append(",COMPLETE_ALT_ID=")
                .append(emptyIfNull(completeAltId))
                .append(")>")
                .append("\n")
                .append("\n")
                .toString();
        standardText.append(preText + "<S=@REGULARTEXT>").append("\n")
            .append("<B=OrderOperTextRO(@READONLY=1)>").append("\n");
        while (stepStandardTextIterator.hasNext()) {
          Map row = (Map) stepStandardTextIterator.next();
          standardText.append("<UT=\"").append((String) row.get("URL_PREFIX")).append("(")
              .append((String) row.get("URL_PARAMS")).append(")").append("\">").append("\n");
        }
      } else// Operation Level
      {
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
          if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
            operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
          } else {
            operationKey = NumberUtils.INTEGER_ZERO;
          }
        } else {
          if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
            operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
          } else {
            operationKey = NumberUtils.INTEGER_ZERO;
          }
        }
        // -1 as the step key selects text held on the operation itself rather than on a step.
        stepKey = NumberUtils.INTEGER_MINUS_ONE;
        List operationStandardText = new ArrayList();
        if (StringUtils.isEmpty(completeAltId)) {
          operationStandardText =
              compareToolDao.selectOrderOperationTextOrbjectsURL(orderId, operationKey, stepKey, textType);
        } else {

          operationStandardText = compareToolDao.selectOrderOperationTextObjectsURLAltLog(orderId,
              operationKey, stepKey, textType, completeAltId);
        }
        ListIterator operationStandardTextIterator = operationStandardText.listIterator();
        Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
        String orderNumber = wrapUtils.wrapValue((String) orderDescriptionMap.get("ORDER_NO"));
        String preText =
            new StringBuffer()
                .append("<S=@REGULARTEXT>")
                .append("\n")
                .append("<M=ScopeQueryValues(")
                .append("ORDER_ID=")
                .append(emptyIfNull(orderId))
                .append(",OPER_NO=")
                .append(wrapUtils.wrapValue(operNo))
                .append(",OPER_KEY=")
                .append(emptyIfNull(operationKey))
                .append(",STEP_NO=")
                .append(wrapUtils.wrapValue(stepNo))
                .append(",STEP_KEY=")
                .append(emptyIfNull(stepKey))
                .append(",TEXT_TYPE=")
                .append(emptyIfNull(textType))
                .append(",ORDER_NO=")
                .append(emptyIfNull(orderNumber))
                .append(",COMPLETE_ALT_ID=")
                .append(emptyIfNull(completeAltId))
                .append(")>")
                .append("\n")
                .append("\n")
                .toString();
        standardText.append(preText + "<S=@REGULARTEXT>").append("\n")
            .append("<B=OrderOperTextRO(@READONLY=1)>").append("\n");

        calledFromForStdText = "COMPARE_ORDEROPER";
        while (operationStandardTextIterator.hasNext()) {
          Map row = (Map) operationStandardTextIterator.next();
          standardText.append("<UT=\"").append((String) row.get("URL_PREFIX")).append("(")
              .append((String) row.get("URL_PARAMS")).append(")").append("\">").append("\n");
        }
      }
    }
    // These close the <B> block and the inner <S> block opened on every path.
    standardText.append("</B>").append("\n").append("</S>").append("\n");
    String standardTextString = standardText.toString();
    // Text objects are expanded only after the whole markup is assembled.
    standardTextString = replaceAllTextObjects(standardTextString, null, false);
    if (SoluminaUtils.stringEquals(calledFromForStdText, "COMPARE_ORDEROPER")) {
    }

    result.put("ALL_TEXT", standardTextString);
    result.put("INSTRUCTION_NAME", instructionName);
    return calledFromForStdText;
  }
  
}
