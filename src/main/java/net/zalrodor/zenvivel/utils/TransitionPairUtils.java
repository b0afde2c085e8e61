package net.zalrodor.zenvivel.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.Pair;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransitionPairUtils {
    /**
     * Collects the shared element pairs for an activity transition
     *
     * @param activity         activity
     * @param includeStatusBar statusBar
     * @param guard            extra pairs to add
     * @return Pair<View, String>[]
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Pair<View, String>[] getSharedElementPairs(@NonNull Activity activity,
                                                             boolean includeStatusBar, @Nullable Pair... guard) {
        // The status bar background is added only when asked for. The navigation bar background is
        // always looked up, and either view is skipped when the window has none.
        View decor = activity.getWindow().getDecorView();

        View statusBar = null;
        if (includeStatusBar) {
            statusBar = decor.findViewById(android.R.id.statusBarBackground);
        }
        View navigationBar = decor.findViewById(android.R.id.navigationBarBackground);
        List<Pair> pairs = new ArrayList<>(3);
        addTransitionPair(statusBar, pairs);
        addTransitionPair(navigationBar, pairs);
        // Add extra views for transition
        if (guard != null && (guard.length != 1 || guard[0] != null)) {
            // Reached unless guard is null or is the one-element array holding null that a single
            // null argument produces. Null entries inside longer arrays are still added.
            pairs.addAll(Arrays.asList(guard));
        }

        return pairs.toArray(new Pair[pairs.size()]);
    }

    /**
     * @param view  view
     * @param pairs pairs
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static void addTransitionPair(View view, List<Pair> pairs) {
        // The pair takes the view's current transition name, which may be null.
        if (view == null) return;
        String transitionName = view.getTransitionName();
        Logger.d("transitionName", "transitionName:" + transitionName);
        pairs.add(new Pair(view, transitionName));
    }
}
