/*
 * Hosts the home screen, a ViewPager of three fragment pages with custom tab views, and drives the
 * in-app update download. onCreate starts a data service, may show a daily notice dialog, builds
 * the pager and registers with Aria. It then reads cached update info from MMKV and offers a
 * download dialog when that version is newer than the installed one. Aria events reach running,
 * onError and taskComplete through the generated listener proxy, and these update the same dialog
 * field. The selected page index is kept in MMKV under "pageIndex"; onCreate and showPoint both
 * restore it. Leaving the screen takes two back presses.
 */
package com.velvafen.tzb123.business.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.home.contract.HomeContract;
import com.velvafen.tzb123.business.home.presenter.HomePresenter;
import com.velvafen.tzb123.business.SettingVo;
import com.velvafen.tzb123.common.CommonPageAdapter;
import com.velvafen.tzb123.common.dialog.DownloadAppDialogFragment;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.util.tool.ApkInfoUtil;
import com.velvafen.tzb123.common.util.tool.TimeUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.service.SaveDataToDbService;
import com.velvafen.tzb123.util.updateapp.DownloadAppUtils;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@CreatePresenter(HomePresenter.class)
public class HomeActivity extends BaseActivity<HomeContract.IView, HomePresenter> implements HomeContract.IView {
    /**
     * Key under which the support fragment manager saves its fragments. It is removed from both
     * restored and saved bundles so old fragment instances are not brought back, and the adapter
     * creates fresh pages.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    private static final String TIP = "快递员专用，只能发快递取件通知!\n一经发现非取件通知，立即封停账号。";
    /** 再按一次退出 */
    private Toast mQuitToast;
    /**
     * Uptime in ms at which the quit toast is treated as gone. It starts at 0, so the first back
     * press always shows the toast.
     */
    private long mQuitToastHidesAt;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    private CommonPageAdapter mPageAdapter;

    /** 提交的是Drawable资源id */
    private final int[] mTabIcons = {R.drawable.selector_tab_notice, R.drawable.selector_tab_mine, R.drawable.selector_tab_toolbox};
    /**
     * Same as mTabIcons except for the third entry; showPoint(true) uses it to mark the toolbox
     * tab.
     */
    private final int[] mTabIconpoints = {R.drawable.selector_tab_notice, R.drawable.selector_tab_mine, R.drawable.selector_tab_toolbox_point};
    /**
     * Stays null until an update is offered; the download callbacks do nothing to the dialog while
     * it is null.
     */
    private DownloadAppDialogFragment mDownloadAppDialogFragment;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks SaveDataToDbService to load base data, with LOAD_BASE_DATA set to 0, every time the
        // activity is created.
        Intent intent = new Intent(this, SaveDataToDbService.class);
        intent.putExtra("LOAD_BASE_DATA",0);
        startService(intent);

        if (savedInstanceState != null && clearFragmentsTag()) {
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }

        // Created once and reused. quitToast tells whether it is on screen from when it was last
        // shown: a text toast has no view to check from SDK 30 on.
        Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.double_click_quit), Toast.LENGTH_SHORT);
        toast.setText(getString(R.string.double_click_quit));
        mQuitToast = toast;


        String next = TimeUtil.getTodayYmd();
        // The default passed to decodeString is today's date, so with no stored "showZheZhao"
        // value the dialog is skipped. It shows only when a stored value exists and differs from
        // today's date.
        if (!next.equals(MMKV.defaultMMKV().decodeString("showZheZhao", next))) { // 显示掩盖弹窗

            showErrorAlertDialog1(TIP);

        }

        //关闭登录页面
        LiveDataBus.get().with("login_success_close_page", Integer.class).postValue(0);

        if (mViewPager != null) {
            // Last page recorded by onPageSelected, or 0 on first run.
            int saveIndex = MMKV.defaultMMKV().decodeInt("pageIndex", 0);

            // With three pages and a limit of 2, every page stays attached once it has been
            // created.
            mViewPager.setOffscreenPageLimit(2);
            mPageAdapter = new CommonPageAdapter(getSupportFragmentManager()) {
                @Override
                public List<Fragment> getFragmentList() {
                    List<Fragment> fragments = new ArrayList<>();
                    fragments.add(new NoticeFragment());
                    fragments.add(new MineFragment());
                    fragments.add(new ToolboxFragment());
                    return fragments;
                }

                @Override
                public List<String> getPageTitleList() {
                    return Arrays.asList(getResources().getStringArray(R.array.tab_title));
                }

                @Override
                public int getItemPosition(Object object) {
                    // -1 is PagerAdapter.POSITION_UNCHANGED, so a data-set change keeps the
                    // existing pages where they are.
                    return -1;
                }
            };
            mViewPager.setAdapter(mPageAdapter);
            mViewPager.setCurrentItem(saveIndex);
            // setupWithViewPager rebuilds the tabs from the adapter's titles, so initTab must run
            // after it to attach the custom views.
            mTabLayout.setupWithViewPager(mViewPager);
            initTab(mTabIcons);

        }

        // Registration lets Aria deliver this activity's task events through the generated proxy.
        Aria.download(this).register();
        // 升级相关
        String version = ApkInfoUtil.getVersionName(this);
        // APP_UPDATE_INFO holds SettingVo JSON; when it is empty, no update check is made.
        String json = MMKV.defaultMMKV().decodeString("APP_UPDATE_INFO", "");
        if (!TextUtils.isEmpty(json)) {
            SettingVo settingVo = JSON.parseObject(json, SettingVo.class);
            if (settingVo != null) {
                String newVersion = settingVo.getAndroidVersion();
                // Versions are compared part by part, numeric parts by value.
                if (compareVersion(newVersion, version) > 0 && mDownloadAppDialogFragment == null) {

                    // An AndroidMust value of 1 makes the update mandatory; any other value leaves
                    // it optional.
                    boolean must = settingVo.getAndroidMust() == 1;
                    mDownloadAppDialogFragment = DownloadAppDialogFragment.newInstance(newVersion,
                            settingVo.getAndroidContent(), must);
                    // Allowing state loss lets the dialog show even after the activity has saved
                    // its state.
                    mDownloadAppDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "update");

                    // When the user accepts, the download starts and the dialog moves to state 1.
                    // Progress then arrives through running, and the end through taskComplete or
                    // onError.
                    mDownloadAppDialogFragment.setDownloadListener(() -> {
                        DownloadAppUtils.download(HomeActivity.this, settingVo.getAndroidUrl(), settingVo.getAndroidVersion());
                        mDownloadAppDialogFragment.setState(1);
                    });
                }
            }
        }

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Saves each selected page so the next onCreate or showPoint reopens it.
                MMKV.defaultMMKV().encode("pageIndex", position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Compares dot-separated versions part by part; numeric parts by value, others as strings.
     */
    public static int compareVersion(String a, String b) {
        // The dot is escaped because split takes a regex. Both arguments must be non-null.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A missing part counts as "0", so "1.2" and "1.2.0" compare equal.
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            // BigInteger compares numeric parts of any length by value. For "1.10" against "1.9"
            // the second parts give 10 > 9, so the result is positive. A plain string compare of
            // "10" and "9" would be negative.
            int c = p.matches("\\d+") && q.matches("\\d+")
                    ? new BigInteger(p).compareTo(new BigInteger(q)) : p.compareTo(q);
            // The first differing part decides. Only the sign matters, because a string compare
            // returns a character difference rather than ±1.
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Hook that decides whether the fragment key is dropped. It returns true here; a subclass
     * returning false would let saved fragments be restored.
     */
    protected boolean clearFragmentsTag() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null && clearFragmentsTag()) {
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    /**
     * Gives each of the three tabs an icon-and-title view. A tab that does not exist yet is
     * skipped.
     */
    private void initTab(int[] mTabIcons) {
        // 设置自定义布局
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (tab != null) {
            tab.setCustomView(createTabView(0, mTabIcons));
        }

        tab = mTabLayout.getTabAt(1);
        if (tab != null) {
            tab.setCustomView(createTabView(1, mTabIcons));
        }


        tab = mTabLayout.getTabAt(2);
        if (tab != null) {
            tab.setCustomView(createTabView(2, mTabIcons));
        }


    }

    @Override
    public void onBackPressed() {
        // Back is routed to quitToast, so a single press never closes the screen.
        quitToast();
    }


    private View createTabView(int position, int[] mTabIcons) {
        // The title comes from mPageAdapter, so the adapter must be assigned before this is
        // called.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_item_layout, null);

        ImageView icon = tabView.findViewById(R.id.icon);
        TextView text = tabView.findViewById(R.id.text);


        icon.setImageResource(mTabIcons[position]);
        text.setText(mPageAdapter.getPageTitle(position));


        return tabView;
    }

    private void quitToast() {
        // 提示未显示时先弹出提示，提示显示期间再按返回才退出
        if (SystemClock.uptimeMillis() >= mQuitToastHidesAt) {
            mQuitToast.show();
            mQuitToastHidesAt = SystemClock.uptimeMillis() + 2000; // LENGTH_SHORT 约 2 秒
        } else {
            super.onBackPressed();
        }
    }


    /**
     * 下载中
     */
    protected void running(DownloadTask task) {
        // Percent as reported by Aria, passed straight to the dialog's progress display.
        int p = task.getPercent();
        if (mDownloadAppDialogFragment != null) {
            mDownloadAppDialogFragment.showProgress(p);
        }
    }

    /**
     * The proxy drops the failure's exception, so only the dialog's generic error state is shown.
     */
    protected void onError(DownloadTask task) {
        if (mDownloadAppDialogFragment != null) {
            mDownloadAppDialogFragment.showDownloadError();
        }
    }

    /**
     * 下载完成
     *
     * @param task 下载任务
     */
    protected void taskComplete(DownloadTask task) {
        if (mDownloadAppDialogFragment != null) {
            mDownloadAppDialogFragment.dismissAllowingStateLoss();
        }
        // Installation starts whether or not the dialog existed.
        DownloadAppUtils.installApk(HomeActivity.this);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx streams bound with this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Rebuilds the adapter and the tabs so the toolbox tab can switch between its plain icon and
     * its icon with a point. The saved page index is restored in the process.
     */
    @Override
    public void showPoint(boolean b) {
        if (mViewPager != null) {
            int saveIndex = MMKV.defaultMMKV().decodeInt("pageIndex", 0);

            mViewPager.setOffscreenPageLimit(2);
            mPageAdapter = new CommonPageAdapter(getSupportFragmentManager()) {
                @Override
                public List<Fragment> getFragmentList() {
                    List<Fragment> fragments = new ArrayList<>();
                    fragments.add(new NoticeFragment());
                    fragments.add(new MineFragment());
                    fragments.add(new ToolboxFragment());
                    return fragments;
                }

                @Override
                public List<String> getPageTitleList() {
                    return Arrays.asList(getResources().getStringArray(R.array.tab_title));

                }

                @Override
                public int getItemPosition(Object object) {
                    return -1;
                }
            };
            mViewPager.setAdapter(mPageAdapter);
            mViewPager.setCurrentItem(saveIndex);
            // Stops the pager from saving its own state, which matches the removal of saved
            // fragment state.
            mViewPager.setSaveEnabled(false);
            mTabLayout.setupWithViewPager(mViewPager);
            if (b) {
                initTab(mTabIconpoints);
            } else {
                initTab(mTabIcons);
            }

        }

    }
}
