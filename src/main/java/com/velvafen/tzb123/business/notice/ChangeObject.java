/*
 * Converts scanned notice records between the database form NoticeTable and the view form
 * ScanInfo4NoticeVo, and joins a list of them into one text string. The item number is kept in the
 * table as one dash-joined P1 string. The view object holds it as three separate parts plus their
 * concatenation.
 */
package com.velvafen.tzb123.business.notice;

import android.text.TextUtils;

import com.velvafen.tzb123.business.notice.model.ScanInfo4NoticeVo;
import com.velvafen.tzb123.source.database.table.NoticeTable;

import java.util.ArrayList;
import java.util.List;

public class ChangeObject {

    public static List<ScanInfo4NoticeVo> convertPhoneList(List<NoticeTable> list) {
        List<ScanInfo4NoticeVo> phonList = new ArrayList<>();
        for (NoticeTable noticeTable : list) {
            String number  = noticeTable.getPhone();//手机号;
            String p1string =noticeTable.getP1();//项目号;
            String p2string = noticeTable.getP2();//条码号;
            ScanInfo4NoticeVo scanInfo4NoticeVo = new ScanInfo4NoticeVo();
            // P1 needs at least three dash-separated parts and a numeric third part. Fewer parts
            // throw ArrayIndexOutOfBoundsException, a non-numeric third part throws
            // NumberFormatException, and parts after the third are dropped. For example "A-12-7"
            // gives first "A", second "12", third 7 and item number "A127".
            String[] p1strings = p1string.split("-");
            String  first =p1strings[0];
            String second =p1strings[1];
            String third = p1strings[2];
            scanInfo4NoticeVo.setId(noticeTable.getId());
            scanInfo4NoticeVo.setPid(noticeTable.getPid());
            scanInfo4NoticeVo.setPhoneNumber(number);
            scanInfo4NoticeVo.setItemNumber(first+second+third);
            scanInfo4NoticeVo.setBarcodeNumber(p2string);
            scanInfo4NoticeVo.setFirstItemNumber(first);
            scanInfo4NoticeVo.setSecondItemNumber(second);
            scanInfo4NoticeVo.setThirdItemNumber(Integer.valueOf(third));
            scanInfo4NoticeVo.setNewPhone(noticeTable.isIsnewphone());
            scanInfo4NoticeVo.setBlackList(noticeTable.isIsblacklist());
            scanInfo4NoticeVo.setContacts(noticeTable.isIscontacts());
            scanInfo4NoticeVo.setRepeat(noticeTable.isIsrepeat());
            // A missing count becomes 0, so the view object never holds a null count.
            if (noticeTable.getNum() != null) {
                scanInfo4NoticeVo.setNum(noticeTable.getNum());
            } else {
                scanInfo4NoticeVo.setNum(0L);
            }
            phonList.add(scanInfo4NoticeVo);
        }
        return phonList;
    }

    public static NoticeTable getNoticeTable(ScanInfo4NoticeVo item) {
        NoticeTable noticeTable = new NoticeTable();
        noticeTable.setPid(item.getPid());
        noticeTable.setPhone(item.getPhoneNumber());
        // P1 is rebuilt from the three parts, so "A-12-07" read in comes back as "A-12-7" because
        // the third part went through Integer.
        noticeTable.setP1(item.getFirstItemNumber() + "-" + item.getSecondItemNumber() + "-" + item.getThirdItemNumber());
        noticeTable.setP2(item.getBarcodeNumber());
        // The row is stamped with the current time and its id is left unset; only pid is carried
        // over.
        noticeTable.setTime(System.currentTimeMillis());
        noticeTable.setIsnewphone(item.getNewPhone());
        noticeTable.setIsblacklist(item.getBlackList());
        noticeTable.setIscontacts(item.getContacts());
        noticeTable.setIsrepeat(item.getRepeat());
        noticeTable.setNum(item.getNum());
        return noticeTable;
    }

    public static String getPhoneString(List<ScanInfo4NoticeVo> phoneList) {
        StringBuilder builder = new StringBuilder();
        for (ScanInfo4NoticeVo phone : phoneList) {
            // Entries with a null or empty phone are skipped entirely.
            if (phone.getPhoneNumber()!=null){
                if(!"".equals(phone.getPhoneNumber())){
                    builder.append(phone.getPhoneNumber());
                    builder.append("#");
                    builder.append(phone.getFirstItemNumber());
                    builder.append("-");
                    builder.append(phone.getSecondItemNumber());
                    builder.append("-");
                    builder.append(phone.getThirdItemNumber());
                    // The barcode and its separator are added only when present. For phone "111",
                    // parts "A", "12", 7 and barcode "B9" the entry is "111#A-12-7#B9,", and every
                    // entry, the last included, ends with a comma.
                    if (!TextUtils.isEmpty(phone.getBarcodeNumber())) {
                        builder.append("#");
                        builder.append(phone.getBarcodeNumber());
                    }
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }
}
