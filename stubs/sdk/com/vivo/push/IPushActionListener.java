// Stand-in for the vivo push switch callback (state 0 means success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
