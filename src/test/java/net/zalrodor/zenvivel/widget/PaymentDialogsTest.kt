package net.zalrodor.zenvivel.widget

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.ChoosePayWayBean.DataBean.PaymentsBean
import net.zalrodor.zenvivel.model.NoCardBankListBean.DataBean.UserBankInfosBean
import net.zalrodor.zenvivel.utils.SpUtils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The payment dialogs of the pay screens: choosing the method, and paying with a bank card by SMS code. */
@RunWith(RobolectricTestRunner::class)
class PaymentDialogsTest {

    private val screen: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun methods(): List<PaymentsBean> = Gson().fromJson("""[
        {"payWay":5,"payState":1,"title":"油卡","payBalance":"300","payAmount":"0.00"},
        {"payWay":2,"payState":1,"title":"微信","payAmount":"98.50"}]""", object : TypeToken<List<PaymentsBean>>() {}.type)

    @Test
    fun chooseMethod_startsFromTheLastChoice_andKeepsTheNewOne() {
        SpUtils.put(screen, "pay_type_id", 2)
        val dialog = PayDialog(screen)
        dialog.show()
        dialog.setPaymentList(methods())
        assertEquals("98.50", dialog.findViewById<TextView>(R.id.total_money_tv2).text.toString())
        assertTrue(dialog.findViewById<Button>(R.id.confirm_price_btn2).isEnabled)

        val list = dialog.findViewById<ListView>(R.id.pay_way_list_view)
        list.performItemClick(list, 0, 0)
        assertEquals(5, SpUtils.get(screen, "pay_type_id", -1))
        assertEquals("油卡", SpUtils.get(screen, "card_name", ""))
        assertEquals("0.00", dialog.findViewById<TextView>(R.id.total_money_tv2).text.toString())
        assertFalse(dialog.findViewById<Button>(R.id.confirm_price_btn2).isEnabled)
    }

    @Test
    fun chooseMethod_aRowReusedForAnUnusableMethodShowsNoPrice() {
        val dialog = PayDialog(screen)
        dialog.show()
        dialog.setPaymentList(Gson().fromJson("""[
            {"payWay":2,"payState":1,"title":"微信","payAmount":"98.50"},
            {"payWay":3,"payState":0,"title":"支付宝","payAmount":"98.50"}]""", object : TypeToken<List<PaymentsBean>>() {}.type))
        val list = dialog.findViewById<ListView>(R.id.pay_way_list_view)
        val row = list.adapter.getView(0, null, list)
        assertEquals("¥98.50", row.findViewById<TextView>(R.id.item_pay_price_tv).text.toString())
        list.adapter.getView(1, row, list)
        assertEquals("", row.findViewById<TextView>(R.id.item_pay_price_tv).text.toString())
    }

    @Test
    fun choosePayWay_firstTime_startsOnAUsableMethod() {
        val dialog = ChoosePayWayDialog(screen)
        dialog.show()
        dialog.setListData(Gson().fromJson("""[
            {"payWay":3,"payState":0,"title":"支付宝","payAmount":"0.00"},
            {"payWay":2,"payState":1,"title":"微信","payAmount":"98.50"}]""", object : TypeToken<List<PaymentsBean>>() {}.type))
        assertEquals(2, SpUtils.get(screen, "pay_type_id", -1))
        assertEquals("98.50", dialog.getOriginalCost())
        assertTrue(dialog.getConfrimBtn()!!.isEnabled)
    }

    @Test
    fun bankCard_pickedCardIsRemembered_butNotTheAddCardRow() {
        val dialog = BankListDialog(screen)
        val picked = ArrayList<Int>()
        dialog.setOnClickItem(object : BankListDialog.BankSelectCallback {
            override fun onClick(position: Int) {
                picked.add(position)
            }
        })
        dialog.show()
        dialog.addBankAccounts(Gson().fromJson("""[{"bankName":"示例银行","bankAcctNo":"6222000011112222"},{"bankName":"乙银行","bankAcctNo":"6222000033334444"}]""",
            object : TypeToken<ArrayList<UserBankInfosBean>>() {}.type))
        val list = dialog.findViewById<ListView>(R.id.bank_list)
        assertEquals(3, list.adapter.count)
        list.performItemClick(list, 1, 1)
        list.performItemClick(list, 2, 2)
        assertEquals(listOf(1, 2), picked)
        assertEquals(1, SpUtils.get(screen, "no_card_bank_click_position", -1))
    }

    @Test
    fun cardlessSmsPay_sendsTheCode_countsDown60s_andTakesTheCode() {
        val dialog = VerifyCodeDialog(screen)
        var sends = 0
        dialog.setOnClickSendCodeListener(object : VerifyCodeDialog.ConfirmCallback {
            override fun onClickSendCode() {
                sends++
            }
        })
        dialog.show()
        val send = dialog.findViewById<TextView>(R.id.count_down_tv)
        send.performClick()
        assertEquals(1, sends)
        assertFalse(send.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(send.text.toString(), send.text.startsWith("重新发送 ("))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60))
        assertEquals("重新发送", send.text.toString())
        assertTrue(send.isEnabled)

        assertFalse(dialog.findViewById<TextView>(R.id.button_title).isEnabled)
        dialog.findViewById<EditText>(R.id.code_et).setText("123456")
        assertEquals("123456", dialog.getCode())
        assertTrue(dialog.findViewById<TextView>(R.id.button_title).isEnabled)
    }
}
