/*
 * Logs a new account in, opens the home screen's Mine tab, follows its help entry to the course
 * list, then checks that each of four course rows opens its own page with a title view. The rows
 * and their expected pages are two parallel arrays, so the shared index pairs each row with its
 * page. Every click is made on the course list itself, so the list stays the screen the next page
 * is expected from.
 */
package com.velvafen.tzb123.business.other.course;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.home.ui.MineFragment;
import com.velvafen.tzb123.business.other.course.ui.CourseActivity;
import com.velvafen.tzb123.business.other.course.ui.CourseNoticeActivity;
import com.velvafen.tzb123.business.other.course.ui.CourseTemplateActivity;
import com.velvafen.tzb123.business.other.course.ui.CourseYCunActivity;
import com.velvafen.tzb123.business.other.course.ui.CourseZiFeiActivity;

import org.junit.Test;

/** The tutorials Mine's 使用教程 opens. */
public class CourseTest extends AppTest {

    @Test
    public void eachCoursePageOpensFromTheCourseList() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0501");
        loginAs(phone, "pw0501");
        HomeActivity home = start(HomeActivity.class);
        // The lambda returns null until a MineFragment is attached with its view inflated, because
        // the help button can't be clicked before that view exists.
        MineFragment mine = waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) return (MineFragment) f;
            }
            return null;
        });
        click(mine.getView(), R.id.help);
        CourseActivity courses = next(home, CourseActivity.class);

        int[] rows = {R.id.notice1, R.id.template1, R.id.ycun1, R.id.zifei1};
        Class<?>[] pages = {CourseNoticeActivity.class, CourseTemplateActivity.class, CourseYCunActivity.class, CourseZiFeiActivity.class};
        // Adding a course means adding its row id and its page class at the same index in both
        // arrays, or the loop will expect the wrong page.
        for (int i = 0; i < rows.length; i++) {
            click(courses, rows[i]);
            @SuppressWarnings("unchecked")
            Activity page = next(courses, (Class<? extends Activity>) pages[i]);
            assertNotNull(page.findViewById(R.id.viewtitle));
        }
    }
}
