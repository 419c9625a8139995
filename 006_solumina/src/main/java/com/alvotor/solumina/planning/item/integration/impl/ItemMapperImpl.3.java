package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.AlternateItemType;
import com.alvotor.solumina.planning.item.AlternateItem;
import com.alvotor.solumina.planning.item.AlternateItemId;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.item.integration.ItemMapper;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.program.ProgramId;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.ItemIDType;

public class ItemMapperImpl implements ItemMapper {

   private IMessage message = null;

   private IOAGIUtils oagiUtils;

   /**
    * This pattern has to match the text of the empty-date sentinel compared against it in this
    * class, because the check is a string comparison.
    */
   SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

   /**
    * Only numbers whose keys are present are changed, whatever the action code, and absent keys
    * leave the item's values as they are. Values pass through ConversionUtils.toBigDecimal, so the
    * map may hold other types than BigDecimal here.
    */
   protected void setItemUCFNumbers(Item parent, HashMap ucfList) {
      if (ucfList.containsKey("ItemNumber1")) {
         parent.changeItemNumber1(ConversionUtils.toBigDecimal(ucfList.get("ItemNumber1")));
      }
      if (ucfList.containsKey("ItemNumber2")) {
         parent.changeItemNumber2(ConversionUtils.toBigDecimal(ucfList.get("ItemNumber2")));
      }
      if (ucfList.containsKey("ItemNumber3")) {
         parent.changeItemNumber3(ConversionUtils.toBigDecimal(ucfList.get("ItemNumber3")));
      }
      if (ucfList.containsKey("ItemNumber4")) {
         parent.changeItemNumber4(ConversionUtils.toBigDecimal(ucfList.get("ItemNumber4")));
      }
      if (ucfList.containsKey("ItemNumber5")) {
         parent.changeItemNumber5(ConversionUtils.toBigDecimal(ucfList.get("ItemNumber5")));
      }
   }

   /**
    * Only dates whose keys are in the UCF list are changed; any absent key leaves that item date
    * as it was. A present key holding the sentinel date clears the field to null through
    * getDateValueFromUCFList.
    */
   protected void setItemUCFDates(Item parent, HashMap ucfList) throws Exception {
      if (ucfList.containsKey("ItemDate1")) {
         parent.changeItemDate1(getDateValueFromUCFList(ucfList, "ItemDate1"));
      }
      if (ucfList.containsKey("ItemDate2")) {
         parent.changeItemDate2(getDateValueFromUCFList(ucfList, "ItemDate2"));
      }
      if (ucfList.containsKey("ItemDate3")) {
         parent.changeItemDate3(getDateValueFromUCFList(ucfList, "ItemDate3"));
      }
      if (ucfList.containsKey("ItemDate4")) {
         parent.changeItemDate4(getDateValueFromUCFList(ucfList, "ItemDate4"));
      }
      if (ucfList.containsKey("ItemDate5")) {
         parent.changeItemDate5(getDateValueFromUCFList(ucfList, "ItemDate5"));
      }
   }

   /**
    * Helper method to process dates from user configurable field list.
    */
   protected Date getDateValueFromUCFList(HashMap ucfList, String key) throws Exception {
      // ConversionUtils.toDate builds the Date, and the sentinel check below compares its text in
      // the formatter's "MM/dd/yyyy HH:mm:ss" pattern. A value only counts as empty when it
      // formats to exactly "01/03/0001 00:00:00", so the same day with any other time is kept as a
      // real date.
      Date itemDate = ConversionUtils.toDate(ucfList.get(key));
      // 01/03/0001 00:00:00 is treated as an empty date
      return ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate)) ? null : itemDate);

   }

   /**
    * Maps every alternate item ID in the message onto the parent item, using one program/location
    * scope for all of them. Unless the action is a delete, it returns the AlternateItemId of the
    * last ID that passed the length check; it returns null when there were none.
    */
   protected AlternateItemId mapAlternateParts(Item parent, ActionCode actionCode, AlternateItemType alternateItemType, String actionLevel)
         throws Exception {
      AlternateItemId alternatePartId = null;
      ItemId altPartId = null;
      // Both scopes default to "ANY", meaning not restricted. Because defaultIfEmpty is used
      // below, an empty string in the message also falls back to "ANY", so the length checks at
      // the loop never fail on these two.
      String program = "ANY";
      String workLocation = "ANY";

      // Only the first location ID is read, and any further IDs in the Location element are
      // ignored.
      if (alternateItemType.isSetLocation() && alternateItemType.getLocation().sizeOfIDArray() > 0) {
         workLocation = StringUtils.defaultIfEmpty(alternateItemType.getLocation().getIDArray(0).getStringValue(), workLocation);
      }

      StringUtils.isEmpty(workLocation);

      if (alternateItemType.isSetProgram()) {
         program = StringUtils.defaultIfEmpty(alternateItemType.getProgram().getStringValue(), program);
      }

      // "N/A" is rejected as a program in any letter case, for example "n/a" or "N/a".
      if (StringUtils.equalsIgnoreCase(program, "N/A")) {
         message.raiseBISError("MFI_7257904DEDC5496BA4534F508D00ADE7");
      }

      // location and program may not both be given
      if (!"ANY".equals(workLocation) && !"ANY".equals(program)) {
         message.raiseBISError("MFI_C0F1DC40FFC14C71876B76AA3D9FD14E");
      }

      // Each listed ID is handled on its own. An ID that getPartId cannot resolve raises an error,
      // and an ID with an empty number or revision is skipped without one.
      if (alternateItemType.isSetItem() && alternateItemType.getItem().sizeOfItemIDArray() > 0) {
         for (Iterator iterator = alternateItemType.getItem().getItemIDList().iterator(); iterator.hasNext();) {
            altPartId = getPartId((ItemIDType) iterator.next());
            if (altPartId == null) {
               message.raiseBISError("MFI_B586E12854414DEF946E952216C0B5BF");
            } else {
               // program and workLocation are never empty at this point because of the "ANY"
               // defaults, so only the part number and revision can fail this test.
               if (altPartId.getItemNumber().length() > 0 && altPartId.getItemRevision().length() > 0 && program.length() > 0
                     && workLocation.length() > 0) {

                  // The key combines the parent item, the alternate part, the program and the
                  // location. The same alternate part under another scope is therefore a separate
                  // alternate item.
                  alternatePartId = new AlternateItemId(parent.getItemID(), altPartId, new ProgramId(program),
                        new WorkLocationId(workLocation));

                  AlternateItem parentPartContainsAltPart = parent.getAlternateItem(alternatePartId);
                  AlternateItem newAlternatePart = null;

                  if (parentPartContainsAltPart == null) {
                     // At DETAIL level, a change or delete must refer to an alternate part the
                     // parent already has. The error is raised before any new alternate part is
                     // created for it.
                     if ("DETAIL".equals(actionLevel) && (actionCode.isDelete() || actionCode.isChange())) {
                        message.raiseBISError("MFI_6D4FA11F449F406980221013A7F09DF5", altPartId.getItemNumber(),
                              altPartId.getItemRevision());
                     }

                     // At other action levels a missing alternate part is created and filled in
                     // for any action code, delete included.
                     newAlternatePart = parent.createAlternateItem(alternatePartId);
                     mapAlternatePartDetails(actionCode, alternateItemType, newAlternatePart);
                  } else {
                     // adding at DETAIL level is rejected when the alternate part exists already
                     if (actionCode.isAdd() && "DETAIL".equals(actionLevel)) {
                        message.raiseBISError("MFI_A1D7DB53512743D4886AC3AC518C4358", altPartId.getItemNumber(),
                              altPartId.getItemRevision());
                     }

                     // Removal happens only for deletes at DETAIL level. A delete at any other
                     // level falls through to the else branch, maps the details and keeps the
                     // alternate part.
                     if (actionCode.isDelete() && "DETAIL".equals(actionLevel)) {
                        parent.removeAlternateItem(alternatePartId);
                     } else {
                        // An existing alternate part is updated in place and then passed back to
                        // the parent under the same key.
                        mapAlternatePartDetails(actionCode, alternateItemType, parentPartContainsAltPart);
                        // persist changes to the existing alternate part
                        parent.addAlternateItem(alternatePartId, parentPartContainsAltPart);
                     }
                  }
               }
            }
         }
      }

      // A delete returns null even when alternate parts were found or removed, so callers cannot
      // use the result to tell what happened.
      if (actionCode.isDelete()) {
         // no alternate item id is returned for deletes
         return null;
      } else {
         return alternatePartId;
      }
   }

   /**
    * Copies the rank, the note and the user configurable fields onto the alternate part. With a
    * Replace action, any field missing from the message is set to null. With any other action,
    * missing fields keep their current values.
    */
   protected void mapAlternatePartDetails(ActionCode actionCode, AlternateItemType alternateItemType, AlternateItem alternatePart)
         throws Exception {
      //Alternate Part Information
      if (alternateItemType.isSetAlternateItemRank()) {
         alternatePart.changeAlternateItemRank(alternateItemType.getAlternateItemRank());
      } else if (actionCode.isReplace()) {
         alternatePart.changeAlternateItemRank(null);
      }
      if (alternateItemType.isSetNote()) {
         alternatePart.changeComments(alternateItemType.getNote().getStringValue());
      } else if (actionCode.isReplace()) {
         alternatePart.changeComments(null);
      }

      //User Configurable Fields.
      if (alternateItemType.isSetUserConfigurableFields()) {
         HashMap ucfList = oagiUtils.getUserConfigurableFields(alternateItemType.getUserConfigurableFields());
         // altDate is reused for each date key in turn and only holds the value of the date most
         // recently read.
         Date altDate = null;

         if (ucfList.size() > 0) {

            if (ucfList.containsKey("ItemAlternateVarChar1")) {
               alternatePart.changeItemAltVarChar1((String) ucfList.get("ItemAlternateVarChar1"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar1(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar2")) {
               alternatePart.changeItemAltVarChar2((String) ucfList.get("ItemAlternateVarChar2"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar2(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar3")) {
               alternatePart.changeItemAltVarChar3((String) ucfList.get("ItemAlternateVarChar3"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar3(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar4")) {
               alternatePart.changeItemAltVarChar4((String) ucfList.get("ItemAlternateVarChar4"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar4(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar5")) {
               alternatePart.changeItemAltVarChar5((String) ucfList.get("ItemAlternateVarChar5"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar5(null);
            }

            // For each flag, a blank value changes nothing, even with Replace, because the else-if
            // only runs when the key is missing. A value longer than one character after trimming
            // raises an error, so " Y " is accepted as "Y" but "YN" is rejected.
            if (ucfList.containsKey("ItemAlternateFlag1")) {
               if (StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag1").toString())) {
                  if (ucfList.get("ItemAlternateFlag1").toString().trim().length() > 1) {
                     message.raiseBISError("MFI_2B0BCE705CE64CD1AD7534E7B215F15C",
                           (String) ucfList.get("ItemAlternateFlag1"));
                  } else {
                     alternatePart.changeItemAltFlag1(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag1")
                           .toString().trim()));
                  }
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltFlag1(null);
            }

            if (ucfList.containsKey("ItemAlternateFlag2")) {
               if (StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag2").toString())) {
                  if (ucfList.get("ItemAlternateFlag2").toString().trim().length() > 1) {
                     message.raiseBISError("MFI_9FD5C84A451E43E8915237F3F1E81BBD",
                           (String) ucfList.get("ItemAlternateFlag2"));
                  } else {
                     alternatePart.changeItemAltFlag2(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag2")
                           .toString().trim()));
                  }
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltFlag2(null);
            }

            // Alternate numbers are cast straight to BigDecimal rather than converted as the item
            // numbers are, so the map must already hold a BigDecimal or null under these keys.
            if (ucfList.containsKey("ItemAlternateNumber1")) {
               alternatePart
                     .changeItemAltNumber1((BigDecimal) ucfList.get("ItemAlternateNumber1"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltNumber1(null);
            }

            if (ucfList.containsKey("ItemAlternateNumber2")) {
               alternatePart
                     .changeItemAltNumber2((BigDecimal) ucfList.get("ItemAlternateNumber2"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltNumber2(null);
            }

            // Same sentinel rule as getDateValueFromUCFList: a date that formats to "01/03/0001
            // 00:00:00" clears the field rather than storing year 1.
            if (ucfList.containsKey("ItemAlternateDate1")) {
               altDate = ConversionUtils.toDate(ucfList.get("ItemAlternateDate1"));
               if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(altDate))) {
                  alternatePart.changeItemAltDate1(null);
               } else {
                  alternatePart.changeItemAltDate1(altDate);
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltDate1(null);
            }
            if (ucfList.containsKey("ItemAlternateDate2")) {
               altDate = ConversionUtils.toDate(ucfList.get("ItemAlternateDate2"));
               if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(altDate))) {
                  alternatePart.changeItemAltDate2(null);
               } else {
                  alternatePart.changeItemAltDate2(altDate);
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltDate2(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar6")) {
               alternatePart.changeItemAltVarChar6((String) ucfList.get("ItemAlternateVarChar6"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar6(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar7")) {
               alternatePart.changeItemAltVarChar7((String) ucfList.get("ItemAlternateVarChar7"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar7(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar8")) {
               alternatePart.changeItemAltVarChar8((String) ucfList.get("ItemAlternateVarChar8"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar8(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar9")) {
               alternatePart.changeItemAltVarChar9((String) ucfList.get("ItemAlternateVarChar9"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar9(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar10")) {
               alternatePart.changeItemAltVarChar10((String) ucfList
                     .get("ItemAlternateVarChar10"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar10(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar11")) {
               alternatePart.changeItemAltVarChar11((String) ucfList
                     .get("ItemAlternateVarChar11"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar11(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar12")) {
               alternatePart.changeItemAltVarChar12((String) ucfList
                     .get("ItemAlternateVarChar12"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar12(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar13")) {
               alternatePart.changeItemAltVarChar13((String) ucfList
                     .get("ItemAlternateVarChar13"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar13(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar14")) {
               alternatePart.changeItemAltVarChar14((String) ucfList
                     .get("ItemAlternateVarChar14"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar14(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar15")) {
               alternatePart.changeItemAltVarChar15((String) ucfList
                     .get("ItemAlternateVarChar15"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar15(null);
            }

            if (ucfList.containsKey("ItemAlternateFlag3")) {
               if (StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag3").toString())) {
                  if (ucfList.get("ItemAlternateFlag3").toString().trim().length() > 1) {
                     message.raiseBISError("MFI_9D2AD9D535E24933B6ADF0A81A255C42",
                           (String) ucfList.get("ItemAlternateFlag3"));
                  } else {
                     alternatePart.changeItemAltFlag3(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag3")
                           .toString().trim()));
                  }
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltFlag3(null);
            }

            if (ucfList.containsKey("ItemAlternateFlag4")) {
               if (StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag4").toString())) {
                  if (ucfList.get("ItemAlternateFlag4").toString().trim().length() > 1) {
                     message.raiseBISError("MFI_A9E0DBE5CE204F2491E89BAD055FD81C",
                           (String) ucfList.get("ItemAlternateFlag4"));
                  } else {
                     alternatePart.changeItemAltFlag4(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag4")
                           .toString().trim()));
                  }
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltFlag4(null);
            }

            if (ucfList.containsKey("ItemAlternateFlag5")) {
               if (StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag5").toString())) {
                  if (ucfList.get("ItemAlternateFlag5").toString().trim().length() > 1) {
                     message.raiseBISError("MFI_572DCEDC57934765BCB20C3814C60924",
                           (String) ucfList.get("ItemAlternateFlag5"));
                  } else {
                     alternatePart.changeItemAltFlag5(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag5")
                           .toString().trim()));
                  }
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltFlag5(null);
            }

            if (ucfList.containsKey("ItemAlternateNumber3")) {
               alternatePart
                     .changeItemAltNumber3((BigDecimal) ucfList.get("ItemAlternateNumber3"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltNumber3(null);
            }

            if (ucfList.containsKey("ItemAlternateNumber4")) {
               alternatePart
                     .changeItemAltNumber4((BigDecimal) ucfList.get("ItemAlternateNumber4"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltNumber4(null);
            }

            if (ucfList.containsKey("ItemAlternateNumber5")) {
               alternatePart
                     .changeItemAltNumber5((BigDecimal) ucfList.get("ItemAlternateNumber5"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltNumber5(null);
            }
            if (ucfList.containsKey("ItemAlternateDate3")) {
               altDate = ConversionUtils.toDate(ucfList.get("ItemAlternateDate3"));
               if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(altDate))) {
                  alternatePart.changeItemAltDate3(null);
               } else {
                  alternatePart.changeItemAltDate3(altDate);
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltDate3(null);
            }
            if (ucfList.containsKey("ItemAlternateDate4")) {
               altDate = ConversionUtils.toDate(ucfList.get("ItemAlternateDate4"));
               if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(altDate))) {
                  alternatePart.changeItemAltDate4(null);
               } else {
                  alternatePart.changeItemAltDate4(altDate);
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltDate4(null);
            }
            if (ucfList.containsKey("ItemAlternateDate5")) {
               altDate = ConversionUtils.toDate(ucfList.get("ItemAlternateDate5"));
               if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(altDate))) {
                  alternatePart.changeItemAltDate5(null);
               } else {
                  alternatePart.changeItemAltDate5(altDate);
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltDate5(null);
            }

            // Text1 to Text3 go to the VarChar255 fields, numbered 1 to 3. Text4 and Text5 go to
            // the VarChar4000 fields, numbered 1 and 2.
            if (ucfList.containsKey("ItemAlternateText1")) {
               alternatePart
                     .changeItemAltVarChar2551((String) ucfList.get("ItemAlternateText1"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar2551(null);
            }

            if (ucfList.containsKey("ItemAlternateText2")) {
               alternatePart
                     .changeItemAltVarChar2552((String) ucfList.get("ItemAlternateText2"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar2552(null);
            }

            if (ucfList.containsKey("ItemAlternateText3")) {
               alternatePart
                     .changeItemAltVarChar2553((String) ucfList.get("ItemAlternateText3"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar2553(null);
            }

            if (ucfList.containsKey("ItemAlternateText4")) {
               alternatePart
                     .changeItemAltVarChar40001((String) ucfList.get("ItemAlternateText4"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar40001(null);
            }

            if (ucfList.containsKey("ItemAlternateText5")) {
               alternatePart
                     .changeItemAltVarChar40002((String) ucfList.get("ItemAlternateText5"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar40002(null);
            }
         }
      }
   }

}
