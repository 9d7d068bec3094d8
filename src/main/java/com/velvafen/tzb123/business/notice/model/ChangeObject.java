/*
 * Converts notice data between database rows (NoticeTable, reached through CustomerNoticeRelation)
 * and the screen-side ScanInfo4NoticeVo, and flattens ScanInfo4NoticeVo lists into comma-separated
 * strings. The item number is stored in NoticeTable.p1 as a dash-joined triple such as A-B-3. The
 * row-to-VO methods split it into three parts, and the VO-to-row method joins them back. The
 * string builders write each entry as a phone, then #, then the item parts, with an optional
 * #barcode, and end every entry with a comma.
 */
package com.velvafen.tzb123.business.notice.model;

import android.text.TextUtils;

import com.velvafen.tzb123.source.database.table.CustomerNoticeRelation;
import com.velvafen.tzb123.source.database.table.NoticeTable;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关对象的转化或取值
 */
public class ChangeObject {

    /**
     * Takes the NoticeTable from each relation, in order. A null or empty input yields an empty
     * list rather than null.
     */
    public static List<NoticeTable> getNoticeTable(List<CustomerNoticeRelation> customerNoticeRelationList) {
        List<NoticeTable> customerNoticeRelations = new ArrayList<>();
        if (customerNoticeRelationList != null && customerNoticeRelationList.size() > 0) {
            for (int i = 0; i < customerNoticeRelationList.size(); i++) {
                customerNoticeRelations.add(customerNoticeRelationList.get(i).getNoticeList());
            }
        }
        return customerNoticeRelations;
    }

    /**
     * Builds one ScanInfo4NoticeVo per row, using the same mapping as getScanInfoNocticeVo. Null
     * or empty input gives an empty list.
     */
    public static List<ScanInfo4NoticeVo> convertPhoneList(List<NoticeTable> noticeTableList) {
        List<ScanInfo4NoticeVo> scanInfoList = new ArrayList<>();
        if (noticeTableList != null && noticeTableList.size() > 0) {
            for (NoticeTable noticeTable : noticeTableList) {
                String phoneNumber = noticeTable.getPhone();
                String p1 = noticeTable.getP1();
                String p2 = noticeTable.getP2();
                ScanInfo4NoticeVo scanInfo = new ScanInfo4NoticeVo();
                // p1 must split into at least three dash-separated parts, or the index reads below
                // throw ArrayIndexOutOfBoundsException. Any parts after the third are ignored.
                String[] p1Array = p1.split("-");
                String firstItemNumber = p1Array[0];
                String secondItemNumber = p1Array[1];
                String thirdItemNumber = p1Array[2];
                scanInfo.setId(noticeTable.getId());
                scanInfo.setPid(noticeTable.getPid());
                scanInfo.setPhoneNumber(phoneNumber);
                // The combined item number keeps the third part as text. So p1 A-B-03 gives AB03
                // here, while the integer below becomes 3. A non-numeric third part makes
                // Integer.valueOf throw NumberFormatException.
                scanInfo.setItemNumber(firstItemNumber + secondItemNumber + thirdItemNumber);
                scanInfo.setBarcodeNumber(p2);
                scanInfo.setFirstItemNumber(firstItemNumber);
                scanInfo.setSecondItemNumber(secondItemNumber);
                scanInfo.setThirdItemNumber(Integer.valueOf(thirdItemNumber));
                scanInfo.setRemake(noticeTable.getRemake());
                scanInfo.setNum(noticeTable.getNum());
                scanInfoList.add(scanInfo);
            }
        }
        return scanInfoList;
    }

    /**
     * Single-row form of the convertPhoneList mapping. It has the same precondition: p1 must split
     * into at least three parts, and the third must be a decimal integer.
     */
    public static ScanInfo4NoticeVo getScanInfoNocticeVo(NoticeTable noticeTable) {
        ScanInfo4NoticeVo scanInfo = new ScanInfo4NoticeVo();
        String phoneNumber = noticeTable.getPhone();
        String p1 = noticeTable.getP1();
        String p2 = noticeTable.getP2();
        String[] p1Array = p1.split("-");
        String firstItemNumber = p1Array[0];
        String secondItemNumber = p1Array[1];
        String thirdItemNumber = p1Array[2];
        scanInfo.setId(noticeTable.getId());
        scanInfo.setPid(noticeTable.getPid());
        scanInfo.setPhoneNumber(phoneNumber);
        scanInfo.setItemNumber(firstItemNumber + secondItemNumber + thirdItemNumber);
        scanInfo.setBarcodeNumber(p2);
        scanInfo.setFirstItemNumber(firstItemNumber);
        scanInfo.setSecondItemNumber(secondItemNumber);
        scanInfo.setThirdItemNumber(Integer.valueOf(thirdItemNumber));
        scanInfo.setRemake(noticeTable.getRemake());
        scanInfo.setNum(noticeTable.getNum());
        return scanInfo;
    }


    /**
     * Rebuilds p1 by joining the three item-number parts with dashes, so A, B and 3 become A-B-3,
     * the form the split methods above expect. The id is not copied, and time is set to the
     * current epoch milliseconds.
     */
    public static NoticeTable getNoticeTable(ScanInfo4NoticeVo ScanInfo4NoticeVo) {
        NoticeTable noticeTable = new NoticeTable();
        noticeTable.setPid(ScanInfo4NoticeVo.getPid());
        noticeTable.setPhone(ScanInfo4NoticeVo.getPhoneNumber());
        noticeTable.setP1(ScanInfo4NoticeVo.getFirstItemNumber() + "-" + ScanInfo4NoticeVo.getSecondItemNumber() + "-" + ScanInfo4NoticeVo.getThirdItemNumber());
        noticeTable.setP2(ScanInfo4NoticeVo.getBarcodeNumber());
        noticeTable.setTime(System.currentTimeMillis());
        noticeTable.setNum(ScanInfo4NoticeVo.getNum());
        noticeTable.setRemake(ScanInfo4NoticeVo.getRemake());
        return noticeTable;
    }

    /**
     * The list must not be null. Entries with a null or empty phone are skipped. Each other entry
     * becomes phone#first-second-third, plus #barcode when a barcode is present, followed by a
     * comma. So phone 138, parts A, B, 3 and barcode X give 138#A-B-3#X, and the last comma is
     * kept.
     */
    public static String getPhoneString(List<ScanInfo4NoticeVo> scanInfo4NoticeVoList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (ScanInfo4NoticeVo scanInfo4NoticeVo : scanInfo4NoticeVoList) {
            if (scanInfo4NoticeVo.getPhoneNumber() != null && !scanInfo4NoticeVo.getPhoneNumber().isEmpty()) {
                stringBuilder.append(scanInfo4NoticeVo.getPhoneNumber());
                stringBuilder.append("#");
                stringBuilder.append(scanInfo4NoticeVo.getFirstItemNumber());
                stringBuilder.append("-");
                stringBuilder.append(scanInfo4NoticeVo.getSecondItemNumber());
                stringBuilder.append("-");
                stringBuilder.append(scanInfo4NoticeVo.getThirdItemNumber());
                if (!TextUtils.isEmpty(scanInfo4NoticeVo.getBarcodeNumber())) {
                    stringBuilder.append("#");
                    stringBuilder.append(scanInfo4NoticeVo.getBarcodeNumber());
                }
                stringBuilder.append(",");
            }

        }
        return stringBuilder.toString();
    }

    /**
     * Like getPhoneString, but leaves out the item number. The phone is always followed by #, and
     * a barcode adds another #barcode. So phone 138 with barcode X gives 138##X, and without a
     * barcode the result is 138#, instead.
     */
    public static String getPhoneStringNo(List<ScanInfo4NoticeVo> scanInfo4NoticeVoList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (ScanInfo4NoticeVo scanInfo4NoticeVo : scanInfo4NoticeVoList) {
            if (scanInfo4NoticeVo.getPhoneNumber() != null && !scanInfo4NoticeVo.getPhoneNumber().isEmpty()) {
                stringBuilder.append(scanInfo4NoticeVo.getPhoneNumber());
                stringBuilder.append("#");
                if (!TextUtils.isEmpty(scanInfo4NoticeVo.getBarcodeNumber())) {
                    stringBuilder.append("#");
                    stringBuilder.append(scanInfo4NoticeVo.getBarcodeNumber());
                }
                stringBuilder.append(",");
            }

        }
        return stringBuilder.toString();
    }
}
