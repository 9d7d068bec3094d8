/*
 * Lets the user pick a Bluetooth printer, choose one of two label sizes and print a test label.
 * The printer's name and address come from the launching intent, or else from JSON saved in MMKV.
 * The test-print button decides between connecting and printing. A Connection is created by
 * connectBluetooth, and its callbacks set isConnected. That flag decides whether the next
 * test-print tap connects again or sends the label chosen by paper. onDestroy releases the
 * connection.
 */
package com.velvafen.tzb123.business.toolbox.print

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.wandersnail.bluetooth.BTManager
import cn.wandersnail.bluetooth.ConnectCallback
import cn.wandersnail.bluetooth.Connection
import cn.wandersnail.bluetooth.EventObserver
import com.velvafen.tzb123.R
import com.velvafen.tzb123.base.BaseActivity
import com.velvafen.tzb123.business.notice.ui.SelectPrintSizeFragment
import com.velvafen.tzb123.business.toolbox.print.bluetooth.LanYa
import com.velvafen.tzb123.mvp.annotation.CreatePresenter
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import androidx.lifecycle.Lifecycle

// 在此界面设置打印机相关功能

@CreatePresenter(PrintSettingsPresenter::class)
@SuppressLint("NonConstantResourceId")
class PrinterSettingsActivity : BaseActivity<PrintSettingsContract.IView, PrintSettingsPresenter>(),
    PrintSettingsContract.IView, EventObserver {


    @BindView(R.id.name)
    lateinit var name: TextView

    @BindView(R.id.size)
    lateinit var size: TextView


    /**
     * Written only by the connect callbacks; onViewClicked reads it to choose between connecting
     * and printing.
     */
    var isConnected = false

    /**
     * Created in onCreate; only the retry button in the printTest branch shows it, and both
     * connect callbacks dismiss it.
     */
    lateinit var progressDialog: ProgressDialog

    /**
     * ButterKnife.bind must follow setContentView, because it looks up the name and size views in
     * the inflated layout.
     */
    override fun initContentView() {
        setContentView(R.layout.activity_printer_setting)
        ButterKnife.bind(this)
    }

    /**
     * A device passed in the intent wins over the saved one; with neither, lanyaName and
     * lanyaAddress keep their "" defaults, which the test-print click treats as no printer set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ProgressDialog(this)
        val device = intent.getParcelableExtra<BluetoothDevice>("device")
        if (device != null) {
            if (!TextUtils.isEmpty(device.name)) {
                name.text = device.name
            }
            lanyaName = device.name
            lanyaAddress = device.address
        } else {
            // The "" default means a missing key and an empty stored value both fail the isEmpty
            // check below.
            val kvLanYa = MMKV.defaultMMKV().decodeString("KEY_LANYA", "")
            if (!TextUtils.isEmpty(kvLanYa)) {
                val lanyaDevice = Gson().fromJson(kvLanYa, LanYa::class.java)
                name.text = lanyaDevice.name
                lanyaName = lanyaDevice.name
                lanyaAddress = lanyaDevice.address
            }
        }
    }

    /**
     * true selects the small label and false the large one; it starts true and only the size
     * picker changes it.
     */
    private var paper = true

    //确认 蓝牙打印连接
    fun connectBluetooth(address: String?, name: String?) {
        // Each call releases the stored connection and replaces it with a new one.
        this.connection?.release()
        // The activity itself is passed as the EventObserver for this connection.
        this.connection = BTManager.getInstance().createConnection(address, this)
        val connection = this.connection
        if (connection != null) {
            // Each callback wraps its work in runOnUiThread, so the dialog, the flag and the alert
            // are updated on the main thread.
            connection.connect(null, object : ConnectCallback {
                override fun onSuccess() {
                    runOnUiThread {
                        progressDialog.dismiss()
                        isConnected = true
                        showErrorAlertDialog(name + "连接成功")
                    }
                }

                override fun onFail(errMsg: String, e: Throwable?) {
                    runOnUiThread {
                        progressDialog.dismiss()
                        isConnected = false
                        showErrorAlertDialog(name + "连接失败")
                    }
                }
            })
        }
    }

    /**
     * Command text for the small label, used when paper is true; lines are joined with CRLF and
     * sent as UTF-8 bytes by printTest.
     */
    private val small =
        "! 0 200 200 240 1\r\nPAGE-WIDTH 320\r\nCENTER\r\nSETMAG 3 3\r\nSETBOLD 3\r\nT 4 3 0 60 1-1-1001\r\nSETBOLD 0\r\nPRINT"

    /**
     * Same commands as small, differing only in the numbers on the header line and in PAGE-WIDTH.
     */
    private val large =
        "! 0 200 200 320 1\r\nPAGE-WIDTH 480\r\nCENTER\r\nSETMAG 3 3\r\nSETBOLD 3\r\nT 4 3 0 60 1-1-1001\r\nSETBOLD 0\r\nPRINT"

    //--------------------------------测试打印-----------------------------
    fun printTest(paper: Boolean) {
        // With no connection object an alert is shown; with a connection that is not yet
        // connected, the call writes nothing and shows nothing.
        connection?.let {
            if (it.isConnected) {
                if (paper) {
                    it.write(null, small.toByteArray(), null)
                } else {
                    it.write(null, large.toByteArray(), null)
                }
            }
        } ?: kotlin.run {
            showErrorAlertDialog("未连接打印机！")
        }
    }

    /**
     * Ties AutoDispose subscriptions to this activity's ON_DESTROY event.
     */
    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
        )
    }

    /**
     * Release happens before super.onDestroy, and nulling the field makes any later printTest call
     * take the alert branch.
     */
    override fun onDestroy() {
        connection?.release()
        connection = null
        super.onDestroy()
    }

    private var connection: Connection? = null

    private var lanyaName: String? = ""

    private var lanyaAddress: String? = ""

    @OnClick(
        R.id.sizeLayout,
        R.id.printTest,
        R.id.toobarback,
        R.id.nameLayout,
        R.id.start
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.nameLayout -> {
                navigatorTo(BTActivity::class.java)
            }
            R.id.sizeLayout -> {
                val selectPrintSizeFragment = SelectPrintSizeFragment.newInstance()
                selectPrintSizeFragment.showAllowingStateLoss(supportFragmentManager, "select_dialog")
                // "64" switches to 60mm x 40mm with paper = false, "43" to 40mm x 30mm with paper
                // = true; any other value changes nothing.
                selectPrintSizeFragment.setSelectListener {
                    Log.d("id", "" + (it == "64"))
                    when (it) {
                        "64" -> {
                            size.setText("60mm x 40mm")
                            paper = false
                            MMKV.defaultMMKV().encode("KEY_PAPER_SIZE", false)
                        }
                        "43" -> {
                            size.setText("40mm x 30mm")
                            paper = true
                            MMKV.defaultMMKV().encode("KEY_PAPER_SIZE", true)
                        }
                    }
                }
            }
            R.id.toobarback -> {
                finish()
            }
            R.id.start -> {
                // Stores the auto-print flag before leaving through the back navigation.
                MMKV.defaultMMKV().encode("KEY_AUTO_PRINT", true)
                onBackPressed()
            }
            R.id.printTest -> {
                // Example: a saved printer exists but isConnected is false. A connect starts at
                // once, and the dialog offers a button that shows the progress dialog and connects
                // again. A later tap after onSuccess prints instead.
                if (!isConnected) {
                    if ("" == lanyaName || "" == lanyaAddress) {
                        progressDialog.dismiss()
                        isConnected = false
                        showErrorAlertDialog("请设置打印机！")
                    } else {
                        connectBluetooth(lanyaAddress, lanyaName)
                        showSuccessAlertDialogLanYa(
                            "打印机未连接，请点击按钮尝试自动连接，如多次连接失败，可重启打印机试试",
                            {
                                progressDialog.setMessage("打印机连接中...")
                                progressDialog.show()
                                connectBluetooth(lanyaAddress, lanyaName)
                            }, "连接打印机"
                        )
                    }
                } else {
                    printTest(paper)
                }
            }
        }
    }
}
