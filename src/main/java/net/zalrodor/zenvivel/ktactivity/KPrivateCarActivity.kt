/*
 * Collects a private car owner's name, number plate and phone for a registration step and passes
 * them to KPrivateCarTwoActivity. onCreate runs initViews before initData, so the text watchers
 * are attached before the phone and generated name are filled in, and those setText calls already
 * set the Next button's state. The company label and the one-item company list are both built from
 * the stored current city name. The companyNames list is shared by reference with the adapter, so
 * showCompanyList changes what the list view holds.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import com.orhanobut.logger.Logger

import java.util.Random

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.CompanyListAdapter
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.SpUtils

class KPrivateCarActivity : KBaseActivity(), View.OnClickListener, TextWatcher {


    /**
     * Same list instance the adapter receives in initData; showCompanyList refills it in place
     * rather than replacing it.
     */
    internal var companyNames = ArrayList<String>()
    private var companyAdapter: CompanyListAdapter? = null
    /**
     * Read in initData from the extra keyed by KOnlineCarActivity.authImgKey and forwarded
     * unchanged on Next; stays null if the extra is absent.
     */
    private var onlineCarId: String? = null
    private var fromSource: String? = null
    internal var listShown: Boolean = false


    /**
     * Builds a default user name from four random characters of the 36-symbol alphabet plus phone
     * characters at indices 7 to 10, so "13800001234" gives something like "K3ZQ1234". A null
     * phone or one shorter than 11 characters throws, is logged, and yields an empty string.
     */
    private fun generateCode(phoneNumber: String?): String {
        try {
            val STR = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
            val stringChars = STR.toCharArray()

            val nickname = StringBuilder()
            for (i in 0..3) {
                nickname.append(stringChars[Random().nextInt(stringChars.size)])
            }
            return nickname.toString() + phoneNumber!!.substring(7, 11)
        } catch (e: Exception) {
            Logger.d("Exception===>$e")
            return ""
        }

    }

    /**
     * After this call the list holds exactly one entry, the city-based name or the fallback when
     * the city is empty, and the arrow points up.
     */
    internal fun showCompanyList(cityName: String?) {

        val view = findViewById<ListView>(R.id.company_name_list_view)
        view.visibility = View.VISIBLE

        val companyNameArrowImg = findViewById<ImageView>(R.id.company_name_arrow)
        companyNameArrowImg.setImageResource(R.drawable.arrow_black_up)
        companyNames.clear()
        if (!TextUtils.isEmpty(cityName)) {
            companyNames.add("${cityName}车主联盟")
        } else {
            companyNames.add("示例车主联盟")
        }


    }

    /**
     * Fields containing only whitespace count as empty, so Next stays disabled until all three
     * have visible text.
     */
    private fun updateNextButton() {
        val userName = findViewById<EditText>(R.id.user_name_et).text.toString().trim()
        val numberPlate = findViewById<EditText>(R.id.number_plate_et).text.toString().trim()
        val userPhone = findViewById<EditText>(R.id.user_phone_tv).text.toString().trim()
        val enable = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(numberPlate) && !TextUtils.isEmpty(userPhone)
        findViewById<Button>(R.id.next_btn).isEnabled = enable
    }

    private fun initData() {
        fromSource = intent.getStringExtra("fromSource")
        onlineCarId = intent.getStringExtra(KOnlineCarActivity.authImgKey)
        companyAdapter = CompanyListAdapter(this, companyNames)
        findViewById<ListView>(R.id.company_name_list_view).adapter = companyAdapter
        findViewById<ListView>(R.id.company_name_list_view).onItemClickListener = CompanyNameItemClickListener(this)
        // Setting these texts fires the watchers registered in initViews, which updates the Next
        // button right away.
        val phone = AppPreferences(this).getString("phone")
        findViewById<EditText>(R.id.user_phone_tv).setText(phone)
        val name = generateCode(phone)
        findViewById<EditText>(R.id.user_name_et).setText(name)

    }

    private fun initViews() {

        /*返回*/
        findViewById<ImageView>(R.id.navigation_back_img).setOnClickListener(FinishClickListener2(this))

        /*下一步*/
        findViewById<Button>(R.id.next_btn).setOnClickListener(this)
        // The empty-string default means a missing city name selects the fallback label.
        val cityName = SpUtils.get(this, "current_city_name", "") as String
        if (!TextUtils.isEmpty(cityName)) {
            findViewById<TextView>(R.id.company_name_et).text = "${cityName}车主联盟"
        } else {
            findViewById<TextView>(R.id.company_name_et).text = "示例车主联盟"
        }
        // Both the label and its arrow area get toggle listeners built with the same city name, so
        // either tap opens the same list.
        findViewById<TextView>(R.id.company_name_et).setOnClickListener(PrivateCarCompanyToggleListener(this, cityName))
        findViewById<RelativeLayout>(R.id.company_name_arrow_rl).setOnClickListener(PrivateCarCompanyToggleClickListener(this, cityName))
        //编辑框有内容时，按钮颜色变化
        findViewById<EditText>(R.id.user_name_et).addTextChangedListener(this)
        findViewById<EditText>(R.id.number_plate_et).addTextChangedListener(this)
        findViewById<EditText>(R.id.user_phone_tv).addTextChangedListener(this)
    }



    /**
     * Only next_btn is registered with this listener, so v is not inspected; the trimmed field
     * values and the two incoming extras are forwarded to the next screen.
     */
    override fun onClick(v: View?) {

        var intent = Intent(this, KPrivateCarTwoActivity::class.java)
        var userNameEt = findViewById<EditText>(R.id.user_name_et)
        var numberPlateEt = findViewById<EditText>(R.id.number_plate_et)
        var companyNameEt = findViewById<TextView>(R.id.company_name_et)
        var userName = userNameEt.text.toString().trim()
        var numberPlate = numberPlateEt.text.toString().trim()
        var companyName = companyNameEt.text.toString().trim()
        intent.putExtra("userNameEt", userName)
        intent.putExtra("numberPlateEt", numberPlate)
        intent.putExtra("companyNameEt", companyName)
        intent.putExtra(KOnlineCarActivity.authImgKey, this.onlineCarId)
        intent.putExtra("fromSource", this.fromSource)
        startActivity(intent)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_car)
        initViews()
        initData()
    }

    /*检测跟踪*/
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = updateNextButton()

    /**
     * Left empty; TextWatcher requires it, and all the work is done in onTextChanged.
     */
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

}
