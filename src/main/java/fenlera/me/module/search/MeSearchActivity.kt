/*
 * Runs a search screen that switches between a stored-history panel and a station-results panel,
 * each hosted in its own frame. Each edit in the search field goes through a callback-based Flow
 * and a 300 ms debounce. Empty text then shows the history panel, and any other text goes to the
 * station fragment's search. The keyboard's search action searches at once and also records the
 * term in stored history. Events posted on "me_search_event" can reveal the results panel or fill
 * in a term. The screen also requests a location fix when it opens and shows the address in a
 * label.
 */
package fenlera.me.module.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.location.BDLocation
import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.map.BMapLocationCallBack
import fenlera.common.module.map.BMapLocationHelper
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.NetworkUtils
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.me.module.R
import fenlera.me.module.databinding.MeSearchActivityBinding
import fenlera.me.module.event.StationSearchEvt
import fenlera.me.module.http.MeSearchViewModel
import fenlera.me.module.model.HistoryModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The router opens this screen by the path below; the layout comes from layoutRes and the view
 * model from createViewModel.
 */
@Route(path = "/me/ui/search")
class MeSearchActivity : BaseAppBVMActivity<MeSearchActivityBinding, MeSearchViewModel>() {

    private lateinit var manager: FragmentManager
    /**
     * Set in initFragment, either reused from the fragment manager by tag or newly created;
     * because the field is lateinit, touching it before initialize runs would throw.
     */
    private lateinit var searchHistoryFragment: MeSearchHistoryFragment
    private lateinit var searchStationFragment: MeSearchStationFragment
    /**
     * Holds the coroutine that collects the debounced text flow; onDestroy cancels and clears it.
     */
    private var searchJob: Job? = null

    private fun addObserve() {
        // Type 1 only reveals the results frame, and other types are ignored. Type 2 also fills
        // the field, puts the cursor after the last character and hides the keyboard. Because
        // setText fires the TextWatcher, a type 2 event also reaches sendText after the debounce.
        LiveEventBus.get("me_search_event", StationSearchEvt::class.java)
            .observe(this) { evt ->
                if (evt.type == 1) {
                    binding.meFrameStationLayout.visibility = View.VISIBLE
                } else if (evt.type == 2) {
                    evt.text?.let {
                        binding.meEtSearch.setText(it)
                        binding.meEtSearch.setSelection(it.length)
                    }
                    binding.meIvClear.visibility = View.VISIBLE
                    binding.meFrameHistoryLayout.visibility = View.GONE
                    binding.meFrameStationLayout.visibility = View.VISIBLE
                    hideImm()
                }
            }

    }

    /**
     * Shared reset used by the clear icon and by the debounced collector when the text becomes
     * empty; refreshHistory reloads the list so newly saved terms appear.
     */
    fun clearTextOnClick() {
        binding.meIvClear.visibility = View.GONE
        binding.meFrameHistoryLayout.visibility = View.VISIBLE
        binding.meFrameStationLayout.visibility = View.GONE
        searchHistoryFragment.refreshHistory()
    }

    private fun initFragment() {
        manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // Looking up by tag first keeps a recreated activity from adding a second copy of each
        // fragment. Only newly created fragments are added, and all additions go in one commit.
        searchHistoryFragment = manager.findFragmentByTag("search_history") as? MeSearchHistoryFragment
            ?: MeSearchHistoryFragment().also {
                transaction.add(R.id.me_frame_history_layout, it, "search_history")
            }

        searchStationFragment = manager.findFragmentByTag("search_station") as? MeSearchStationFragment
            ?: MeSearchStationFragment().also {
                transaction.add(R.id.me_frame_station_layout, it, "search_station")
            }
        transaction.commit()

        // The history frame is shown here only when stored history has at least one entry;
        // otherwise both frames keep the visibility set in the layout.
        val historyModel = StoreUtils.getInstance().getParcelable("search_history", HistoryModel::class.java)
        if (historyModel != null && historyModel.historysResult?.isNotEmpty() == true) {
            binding.meFrameHistoryLayout.visibility = View.VISIBLE
            binding.meFrameStationLayout.visibility = View.GONE
        }
    }

    private fun initSearch() {
        // Only the search action is handled, and only when the view is present. The text is
        // trimmed, so spaces alone count as empty, which shows a toast and the history panel. A
        // non-empty term is searched, the keyboard hidden and the term saved. The listener returns
        // false in every case.
        binding.meEtSearch.setOnEditorActionListener { view, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH && view != null) {
                val text: String = view.text.toString().trim()
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast("请输入搜索内容")
                    binding.meIvClear.visibility = View.GONE
                    binding.meFrameHistoryLayout.visibility = View.VISIBLE
                    binding.meFrameStationLayout.visibility = View.GONE
                    return@setOnEditorActionListener false
                } else {
                    binding.meIvClear.visibility = View.VISIBLE
                    binding.meFrameHistoryLayout.visibility = View.GONE
                    binding.meFrameStationLayout.visibility = View.VISIBLE
                }
                searchStationFragment.search(text)
                hideImm()

                saveHistory(text)
            }

            false
        }

        // Starts the debounced watcher; its job is kept in searchJob so onDestroy can stop it.
        testCallbackFlow(binding.meEtSearch)

        binding.meIvClear.setOnClickListener {
            // Clearing the text also fires the watcher, so after the debounce the empty string
            // reaches clearTextOnClick again.
            binding.meEtSearch.setText("")
            clearTextOnClick()
        }
    }

    /**
     * Called on the main thread by the debounced collector. Null or empty text returns to the
     * history panel; otherwise results are shown and searched. The text!! runs only in the
     * non-empty branch, where isEmpty has ruled out null. The keyboard is requested in both
     * branches.
     */
    fun sendText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            binding.meIvClear.visibility = View.GONE
            binding.meFrameHistoryLayout.visibility = View.VISIBLE
            binding.meFrameStationLayout.visibility = View.GONE
        } else {
            binding.meFrameHistoryLayout.visibility = View.GONE
            binding.meFrameStationLayout.visibility = View.VISIBLE
            binding.meIvClear.visibility = View.VISIBLE
            searchStationFragment.search(text!!)
        }
        showImm()
    }

    private fun showImm() {
        // The field is made focusable and given focus before the keyboard is requested for it.
        binding.meEtSearch.isFocusable = true
        binding.meEtSearch.isFocusableInTouchMode = true
        binding.meEtSearch.findFocus()
        binding.meEtSearch.requestFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputMethodManager.showSoftInput(binding.meEtSearch, InputMethodManager.SHOW_FORCED)
        inputMethodManager.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    @SuppressLint("MissingPermission")
    private fun startBaidu() {
        // Without a connection no location request is made, and the label shows a network message
        // instead.
        if (!NetworkUtils.isConnected(this)) {
            binding.labelFourth.text = "网络异常,请重试网络..."
            return
        }

        BMapLocationHelper.getInstance().create(object : BMapLocationCallBack {
            override fun onReceiveLocation(errorCode: Int, locations: BDLocation?, errMsg: String) {
                // A negative error code shows the error message. Otherwise the address is shown
                // when a location arrived, and a null location leaves the label unchanged.
                if (errorCode < 0) {
                    binding.labelFourth.text = errMsg
                    return
                }
                if (locations != null) {
                    binding.labelFourth.text = locations.addrStr
                }
            }

            override fun onLocDiagnosticMessage(
                locType: Int,
                diagnosticType: Int,
                diagnosticMessage: String
            ) {
                // Diagnostic messages go both to the label and to a toast.
                binding.labelFourth.text = "$diagnosticMessage"
                ToastUtils.showToast(diagnosticMessage)
            }
        })
    }

    private fun startLocation() {
        // One request runs when the screen opens. Tapping labelFifth shows a retry message and
        // requests again, and labelSecond closes the page.
        startBaidu()

        binding.labelFifth.setOnClickListener {
            binding.labelFourth.text = "重新定位中..."
            startBaidu()
        }

        binding.labelSecond.setOnClickListener {
            finishPage(this)
        }
    }

    //协程加flow完成搜索(监听输入变化，输入停止0.3秒后开始搜索)
    private fun textChangeFlow(view: EditText): Flow<String> {
        // Each afterTextChanged sends the whole current text; trySend does not suspend. awaitClose
        // removes the watcher when collection is cancelled, so cancelling searchJob detaches it
        // from the field.
        return callbackFlow {
            val listener = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let { trySend(it.toString()) }
                }
            }
            view.addTextChangedListener(listener)
            awaitClose { view.removeTextChangedListener(listener) }
        }
    }

    /**
     * Hides the keyboard attached to the search field's window; called after a search, on bus type
     * 2 events and in onPause.
     */
    fun hideImm() {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.meEtSearch.windowToken, 0)
    }

    override fun injectTarget(): View? = null

    override fun layoutRes(): Int = R.layout.me_search_activity
    override fun initBarHelperConfig() =
        BarHelperConfig.builder().setBack(true)
            .setTitle("搜索")
            .setBgColor(R.color.white)
            .build()

    /**
     * initFragment must run before initSearch and addObserve, whose callbacks use the lateinit
     * fragment fields.
     */
    override fun initialize(savedState: Bundle?) {
        initFragment()
        startLocation()
        initSearch()
        addObserve()
    }

    override fun createViewModel() = MeSearchViewModel()

    override fun onPause() {
        super.onPause()
        hideImm()
    }

    override fun onDestroy() {
        // Cancelling the collector closes the callbackFlow, which removes the TextWatcher from the
        // field.
        searchJob?.cancel()
        searchJob = null
        super.onDestroy()
    }

    /**
     * Stored history holds at most 10 entries. New terms are appended at the end, and a repeated
     * term moves to the end as well. Example: with 10 entries stored, a new term makes 11, so index 0 is
     * dropped and 10 remain.
     */
    fun saveHistory(text: String) {
        // Empty text is never stored. Example of a repeat: with [a, b, c] stored, saving b removes
        // it and appends it, giving [a, c, b].
        if (text.isNotEmpty()) {
            val tmpModel =  StoreUtils.getInstance().getParcelable("search_history", HistoryModel::class.java)
            // With nothing stored yet, a new HistoryModel is written; the ?. means the term is
            // added only if the new model's list is not null.
            if (tmpModel == null) {
                val historyModel = HistoryModel()
                historyModel.historysResult?.add(text)
                StoreUtils.getInstance().put("search_history", historyModel)
            } else {
                // A stored model with a null list gets a new empty list, which is written back
                // below.
                val historyList = tmpModel.historysResult ?: arrayListOf()

                val contains = historyList.contains(text)
                if (!contains) {
                    historyList.add(text)
                } else if (contains) { //如果已包含，删除后在最前面重新添加
                    historyList.remove(text)
                    historyList.add(text)
                }

                // Only one entry is removed, which is enough because each call adds at most one
                // term.
                if (historyList.size > 10) {
                    historyList.removeAt(0)
                }
                //存储
                tmpModel.historysResult = historyList
                StoreUtils.getInstance().put("search_history", tmpModel)
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    fun testCallbackFlow(editText: EditText) {
        // debounce(300) passes a value only after 300 ms with no newer one. Typing a at 0 ms and
        // ab at 100 ms yields only ab, at about 400 ms. flatMapLatest re-emits each keyword
        // unchanged. The collector runs off the main thread, so UI work is posted with
        // runOnUiThread. An upstream exception is swallowed by catch, after which the flow
        // completes.
        searchJob = GlobalScope.launch {
            textChangeFlow(editText)
                .debounce(300)  //设定停顿的时间
                .flatMapLatest { keyword ->
                    flow {
                        emit(keyword) //输出搜索的关键字
                    }
                }
                .catch {
                    //搜索异常
                }
                .collect { keyword ->
                    runOnUiThread {
                        if (TextUtils.isEmpty(keyword)) {
                            clearTextOnClick()
                        } else {
                            sendText(keyword)
                        }
                    }
                }
        }
    }
}
