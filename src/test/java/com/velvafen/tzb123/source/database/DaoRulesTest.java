/*
 * Pins down rules of the local tables that screens rely on: what a duplicate key keeps, how the
 * four-digit phone search matches, and how a deposit group is joined to its template, numbers and
 * customers. Each test writes rows through the DbSubscribe helpers, blocking on an io thread, then
 * reads them back the same way. Ids and phones are built from unique(), so rows left by other
 * tests in the same database don't collide.
 */
package com.velvafen.tzb123.source.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.source.database.table.CompanyTable;
import com.velvafen.tzb123.source.database.table.CustomerNoticeRelation;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.source.database.table.NoticeTable;
import com.velvafen.tzb123.source.database.table.NoticeTemplateTable;
import com.velvafen.tzb123.source.database.table.PrestoreGroupNoticeRelation;
import com.velvafen.tzb123.source.database.table.PrestoreGroupTable;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/** The rules of the local database that its callers rely on. */
public class DaoRulesTest extends AppTest {

    private static <T> T read(Single<T> query) {
        return query.subscribeOn(Schedulers.io()).blockingGet();
    }

    private static void write(Observable<Boolean> change) {
        // blockingFirst waits for the write's first emitted value; the value itself is not
        // checked.
        change.subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** A number no other test uses, for ids and phones. */
    private static long unique() {
        // Keeps what follows the phone's first seven characters: 13800004321 gives 4321.
        // Long.parseLong drops leading zeros, so a tail of 0042 gives 42.
        return Long.parseLong(newPhone().substring(7));
    }

    private static CustomerTable customer(String phone, int type, String name) {
        CustomerTable c = new CustomerTable();
        c.setPhone(phone);
        c.setPhotoType(type);
        c.setName(name);
        return c;
    }

    private static NoticeTable notice(String phone, long group) {
        NoticeTable n = new NoticeTable();
        n.setPhone(phone);
        n.setP2("p2");
        n.setPid(group);
        n.setTime(System.currentTimeMillis());
        return n;
    }

    @Test
    public void companiesKeepTheFirstRowOfAnIdWhileCustomersTakeTheLastOfAPhone() {
        // A tail of 4321 gives company id 904321.
        long id = 900000 + unique();
        CompanyTable first = new CompanyTable();
        first.setId(id);
        first.setTitle("甲快递");
        CompanyTable again = new CompanyTable();
        again.setId(id);
        again.setTitle("乙快递");
        write(CompanyDbSubscribe.insert(Collections.singletonList(first)));
        write(CompanyDbSubscribe.insert(Collections.singletonList(again)));
        // The second insert with the same id leaves the first title, so a duplicate company id
        // keeps the row already stored.
        assertEquals(Collections.singletonList("甲快递"), read(CompanyDbSubscribe.getList()).stream()
                .filter(c -> c.getId() == id).map(CompanyTable::getTitle).collect(Collectors.toList()));

        String phone = "1391000" + unique();
        write(CustomerDbSubscribe.insert(customer(phone, 3, "张三")));
        // The later list insert replaces the earlier row for the same phone, which leaves one row,
        // of type 2.
        write(CustomerDbSubscribe.insert(Collections.singletonList(customer(phone, 2, "黑名单"))));
        List<CustomerTable> rows = read(CustomerDbSubscribe.loadByPhone(phone));
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).getPhotoType());
    }

    @Test
    public void loadAllByPhoneFourMatchesTheLastFourDigitsOnly() {
        String four = String.valueOf(unique());
        // With a tail of 4321 the phones are 13900004321 and 13943210000; only the first ends in
        // those digits.
        write(CustomerDbSubscribe.insert(Arrays.asList(customer("1390000" + four, 3, "尾号"), customer("139" + four + "0000", 3, "中间"))));
        assertEquals(Collections.singletonList("尾号"), read(CustomerDbSubscribe.loadAllByPhoneFour(four)).stream()
                .map(CustomerTable::getName).collect(Collectors.toList()));
    }

    @Test
    public void aGroupComesWithItsTemplateAndNumbersAndEachNumberWithItsCustomer() {
        long n = unique();
        NoticeTemplateTable template = new NoticeTemplateTable();
        // Separate offsets for template, group and company ids keep each table's test rows
        // distinct: a tail of 4321 gives template 804321 and group 704321.
        template.setId(800000 + n);
        template.setTitle("取件");
        template.setContent("内容" + n);
        PrestoreGroupTable group = new PrestoreGroupTable();
        group.setId(700000 + n);
        group.setTitle("分组" + n);
        // The group refers to its template by id, which getListById follows to fill
        // relation.getTemplate().
        group.setTemplate(template.getId());
        String known = "1392000" + n;
        String unknown = "1393000" + n;
        write(NoticeTemplateDbSubscribe.insert(template));
        write(PrestoreGroupDbSubscribe.insert(group));
        // Both numbers join the group through pid; only the known one gets a customer row below.
        write(NoticeDbSubscribe.insert(Arrays.asList(notice(known, group.getId()), notice(unknown, group.getId()))));
        write(CustomerDbSubscribe.insert(customer(known, 3, "王五")));

        PrestoreGroupNoticeRelation relation = read(PrestoreGroupDbSubscribe.getListById(group.getId()));
        assertEquals("取件", relation.getTemplate().getTitle());
        assertEquals(2, relation.getNoticeList().size());
        // the deposit screen's search finds a group by its template's content too
        assertEquals(Collections.singletonList("分组" + n), read(PrestoreGroupDbSubscribe.loadByTitleOrContent("内容" + n)).stream()
                .map(r -> r.getGroupTable().getTitle()).collect(Collectors.toList()));

        // Each number is matched to a customer by phone. A number without a customer still comes
        // back, with a null customer.
        List<CustomerNoticeRelation> numbers = read(NoticeDbSubscribe.loadCustomerNoticeByPid(group.getId()));
        assertEquals(2, numbers.size());
        for (CustomerNoticeRelation r : numbers) {
            if (r.getNoticeList().getPhone().equals(known)) {
                assertEquals("王五", r.getCustomerTable().getName());
            } else {
                assertNull(r.getCustomerTable());
            }
        }
    }
}
