/*
 * Counts an integer down once per second on a background Timer and publishes each value through a
 * LiveData for observers. startTimer creates the timer once. Its task reads and decrements
 * currentTimeValue, which callers seed through setCurrentTimeValue. onCleared cancels the timer
 * when the ViewModel is discarded.
 */
package fenlera.login.module.http;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeViewModel extends ViewModel {
    @NotNull
    private MutableLiveData<Integer> currentTime = new MutableLiveData<>();
    private int currentTimeValue;
    @Nullable
    private Timer timer;

    @NotNull
    public final MutableLiveData<Integer> getCurrentTime() {
        return this.currentTime;
    }

    public final int getCurrentTimeValue() {
        return this.currentTimeValue;
    }

    public final void setCurrentTimeValue(int currentTimeValue) {
        this.currentTimeValue = currentTimeValue;
    }

    @Override
    public void onCleared() {
        Timer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }

        super.onCleared();
    }

    /**
     * The null check makes repeated calls a no-op, so only one timer and task ever run per
     * ViewModel.
     */
    public final void startTimer() {
        if (this.timer == null) {
            this.timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Posts, then decrements: seeded with 3, observers see 3, 2, 1, and 0 is never
                    // posted. postValue suits the Timer's background thread.
                    if (TimeViewModel.this.getCurrentTimeValue() > 0) {
                        TimeViewModel.this.getCurrentTime().postValue(TimeViewModel.this.getCurrentTimeValue());
                        TimeViewModel model = TimeViewModel.this;
                        model.setCurrentTimeValue(model.getCurrentTimeValue() - 1);
                        model.getCurrentTimeValue();
                    }

                }
            };
            Timer currentTimer = this.timer;
            if (currentTimer != null) {
                currentTimer.schedule(timerTask, 0L, 1000L);
            }
        }

    }
}
