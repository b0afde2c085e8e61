package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.zalrodor.zenvivel.model.ShowDialogBean;

/**
 * Singleton that picks which popup to show next. Each popup type is shown at most once per
 * calendar day, and the shown flags live in SpUtils so they survive restarts.
 */
public class BombBoxManager {

    private Context context;

    boolean forceShow = false;

    private boolean updateShown;

    private boolean oilTypeShown;

    private boolean distinguishUserShown;

    private boolean operationActivityShown;

    private List<String> pendingBombBoxes=new ArrayList<>();

    private static BombBoxManager instance;

    private BombBoxManager() {

    }

    public static synchronized BombBoxManager getInstance() {
        if (instance == null) {
            instance = new BombBoxManager();
        }
        return instance;
    }

    //判断保存的日期是否是今天，并保存今天的日期
    private boolean isSavedToday() {
        // Reads the previous date and then overwrites it with today. Only the first call on a new
        // day returns false; later calls that day return true. An empty stored value counts as a
        // new day.
        String lastTime = (String) SpUtils.get(context, "save_time", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String thisTime = sdf.format(new Date(System.currentTimeMillis()));
        SpUtils.put(context, "save_time", thisTime);
        if (!TextUtils.isEmpty(lastTime)) {
            return lastTime.equals(thisTime);
        } else {
            return false;
        }
    }

    //键=upgradeBombBox code= 2  键=chooseCommonOilTypeBombBox code= 3  键=distinguishUserBombBox code= 4
    //键=operationActivityBombBox code = 5

    //下一个弹窗code
    public int nextBombBoxCode() {
        // Scans the queue in order and returns the code of the first type not yet shown. That type
        // is marked shown and removed. A known type that was already shown is skipped but stays
        // queued. An unrecognised type ends the scan with 0, and an empty queue also gives 0.
        for (int i = 0; i < pendingBombBoxes.size(); i++) {
            String pendingBombBox = pendingBombBoxes.get(i);
            if (pendingBombBox.equals("upgradeBombBox")) {
                if (!updateShown){
                    SpUtils.put(context, "is_update", true);
                    // Removing and then returning at once keeps the removal from disturbing the
                    // loop index.
                    pendingBombBoxes.remove(pendingBombBox);
                    return 2;
                }
            } else if (pendingBombBox.equals("chooseCommonOilTypeBombBox")) {
                if (!oilTypeShown){
                    SpUtils.put(context, "is_oil", true);
                    pendingBombBoxes.remove(pendingBombBox);
                    return 3;
                }
            } else if (pendingBombBox.equals("distinguishUserBombBox")){
                if (!distinguishUserShown) {
                    SpUtils.put(context, "is_distinguish_user", true);
                    pendingBombBoxes.remove(pendingBombBox);
                    return 4;
                }
            } else if (pendingBombBox.equals("operationActivityBombBox")) {
                if (!operationActivityShown){
                    SpUtils.put(context, "is_operation_activity", true);
                    pendingBombBoxes.remove(pendingBombBox);
                    return 5;
                }
            }else {
                return 0;
            }
        }
        return 0;
    }


    /**
     * Must run before nextBombBoxCode, because it sets the context that the other methods use. A
     * non-zero isReload returns 1 without taking anything from the queue.
     */
    public int checkBombBoxes(Context context, int isReload, List<ShowDialogBean.DataBean.BombBoxCategoryArrayBean> bombBoxCategories) {
        this.context = context;
        if (!isSavedToday()) {
            SpUtils.put(context, "is_update", false);
            SpUtils.put(context, "is_oil", false);
            SpUtils.put(context, "is_distinguish_user", false);
            SpUtils.put(context, "is_operation_activity", false);
            SpUtils.put(context, "tag", 0);
            SpUtils.put(context, "isNewDay", true);
        }
        updateShown = (boolean) SpUtils.get(context, "is_update", false);
        oilTypeShown = (boolean) SpUtils.get(context, "is_oil", false);
        distinguishUserShown = (boolean) SpUtils.get(context, "is_distinguish_user", false);
        operationActivityShown = (boolean) SpUtils.get(context, "is_operation_activity", false);

        this.forceShow = isReload != 0;

        // "tag" is the index of the next category to try, so at most one category is queued per
        // call. For example, with tag 0, if category 0 queues then tag becomes 1 and the next call
        // starts at category 1.
        int temp = (int) SpUtils.get(context, "tag", 0);
        for (int i = temp; i < bombBoxCategories.size(); i++) {
            if (queueBombBoxes(bombBoxCategories.get(i).getBombBoxs())) {
                SpUtils.put(context, "tag", ++i);
                break;
            }
        }

        // Once every category has been passed, isNewDay is cleared so queueBombBoxes stops wiping
        // stored ids.
        if (temp == bombBoxCategories.size()){
            SpUtils.put(context,"isNewDay",false);
        }

        if (forceShow) {
            return 1;
        } else {
            return nextBombBoxCode();
        }
    }


    /**
     * Returns true only if every box in the category is newly queued. It stops at the first type
     * that already has a stored id and returns false, but types before it stay queued. An empty
     * list returns false.
     */
    private boolean queueBombBoxes(List<ShowDialogBean.DataBean.BombBoxCategoryArrayBean.BombBoxsBean> boxsBeans) {

        boolean isNewDay = (boolean) SpUtils.get(context, "isNewDay", false);

        if (!boxsBeans.isEmpty()) {
            for (int i = 0; i < boxsBeans.size(); i++) {
                String id = boxsBeans.get(i).getId();
                String type = boxsBeans.get(i).getType();
                //不是新的一天不更新数据
                if (isNewDay) {
                    // On a new day the stored id is cleared so this type can be queued again.
                    SpUtils.put(context, type, "");
                }
                String tagData = (String) SpUtils.get(context, type, "");
                if (TextUtils.isEmpty(tagData)) {
                    //更新此时间内是否出现过
                    pendingBombBoxes.add(type);
                    SpUtils.put(context, type, id);
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }
}
